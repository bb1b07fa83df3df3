/*
 * Resolves one identifier for the process by trying three sources in turn: the advertising id on a
 * background thread, then a Firebase Installations id prefixed "fb:", then the value of n.l().g()
 * prefixed "sg:". The first non-blank candidate is stored once in shared static state. It is then
 * passed to every callback queued through getUniqueId, and the queue is emptied. initialize starts
 * the search, and until it finishes, getUniqueId callers only wait.
 */
package com.lanbeto.ads.display;

import android.content.Context;

import androidx.annotation.Keep;

import com.lanbeto.lifecycle.LanbeToConfiguration;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.microsoft.clarity.z2.n;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

@Keep
public class IdFinder {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static IdFinder instance = new IdFinder();


    /**
     * An empty string means no id yet, and idFound sets it at most once.
     */
    private static AtomicReference<String> uniqueId = new AtomicReference<>("");
    private static AtomicReference<String> adId = new AtomicReference<>("");
    private static AtomicReference<String> fbId = new AtomicReference<>("");
    private ArrayList<IdOnFound> listeners = new ArrayList<>();

    private void findAdId(Context context){
        // Runs off the calling thread because getAdvertisingIdInfo blocks and must not be called
        // on the main thread.
        new Thread(() -> {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                String id = "";
                if (adInfo != null)id = adInfo.getId();
                adId.set(id);
                // an all-zero advertising id means tracking is limited, so fall back
                if (id.replace("-", "").replace("0", "").trim().length() > 0) {
                    idFound(id);
                    return;
                }
            } catch (Throwable e) {
            }
            // Reached after an exception or a blank id; for example,
            // "00000000-0000-0000-0000-000000000000" strips to "" with length 0.
            findFirebaseId();

        }).start();
    }
    private void findId(Context context){


        // A second call before the first search finishes still starts another thread, and idFound
        // keeps only the first result.
        if (uniqueId.get().length() > 0)return;
        findAdId(context);


    }
    private synchronized void idFound(String id){
        if (id == null)return;
        if (id.trim().length() == 0)return;
        if (uniqueId.get().length() > 0)return;
        uniqueId.set(id.trim());
         // Callbacks run while the lock is held, on whichever thread reported the id.
         for (IdOnFound idOnFound : listeners)idOnFound.onFound(id.trim());
         listeners.clear();


    }

    public static void initialize(Context context){
        LanbeToConfiguration.log("libApi : initialize");

        IdFinder.getInstance().findId(context);
    }

    public void getFbId(IdOnFound onFound){
        // A cached Firebase id skips the lookup; otherwise the callback receives "" on any
        // failure.
        if(fbId.get().length()>0){
            onFound.onFound(fbId.get());
            return;
        }

        try {
            if(com.google.firebase.installations.FirebaseInstallations.getInstance()!=null){
                com.google.firebase.installations.FirebaseInstallations.getInstance().getId().addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        fbId.set(task.getResult().trim());
                        onFound.onFound(fbId.get());
                    } else {
                        onFound.onFound("");
                    }});
                return;
            }

        } catch (Throwable ignored) {
        }

        onFound.onFound("");
    }
    public synchronized void getUniqueId(IdOnFound onFound){
        if (uniqueId.get().length()>0)onFound.onFound(uniqueId.get());
        else listeners.add(onFound);
    }

    private void findFirebaseId(){
        getFbId(id -> {
            if (id.length()>0){
                idFound("fb:"+id);
                return;
            }
            useSignature();
        });
    }


    public static IdFinder getInstance() {
        return instance;
    }

    private void useSignature(){
        idFound("sg:"+n.l().g());
    }

    public String getAdId() {
        return adId.get();
    }
}
