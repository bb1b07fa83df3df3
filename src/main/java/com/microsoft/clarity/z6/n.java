package com.microsoft.clarity.z6;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Map renderer of the cluster manager: each single item is drawn with the given pin drawable, shows
 * its title and snippet in the info window, and carries the item as its marker's tag (the screens
 * read it back on an info window click).
 */
public class n<T extends ClusterItem> extends DefaultClusterRenderer<T> {

    private final Context context;
    private final int pinRes;

    public n(Context context, GoogleMap map, ClusterManager<T> clusterManager, int pinRes) {
        super(context, map, clusterManager);
        this.context = context;
        this.pinRes = pinRes;
    }

    @Override
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        Drawable pin = ContextCompat.getDrawable(context, pinRes);
        Bitmap bitmap = Bitmap.createBitmap(pin.getIntrinsicWidth(), pin.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        pin.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        pin.draw(new Canvas(bitmap));
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .title(item.getTitle())
                .snippet(item.getSnippet());
    }

    @Override
    protected void onClusterItemRendered(T item, Marker marker) {
        marker.setTag(item);
    }
}
