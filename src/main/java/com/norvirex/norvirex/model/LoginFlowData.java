/*
 * Holds state gathered across a login flow: country, user identity, contact details, login type,
 * an OTP value and several Integer flags. It carries this state between Android components as a
 * Parcelable. The class has no JSON annotations, so values arrive through its setters or through
 * the Parcel constructor, which CREATOR calls to rebuild what writeToParcel wrote. Both methods
 * walk the sixteen fields in one fixed order, mixing writeString, writeValue and writeParcelable.
 * Each read must therefore use the method that matches its write at the same position.
 */
package com.norvirex.norvirex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.microsoft.clarity.utils.AppUtils;

public final class LoginFlowData implements Parcelable {
      public static final CREATOR CREATOR = new CREATOR();
      private String countryCode;
      private Integer countryId;
      private String userName;
      private Integer userId;
      private Integer isNewUser;
      private String email;
      private String mobile;
      private Country country;
      private Integer cityId;
      /**
       * The five flags isPinForgot, isCampainStart, isPin, isChangeNumber and isTrueCaller start
       * at 0 on a new instance. A setter or a Parcel read can still leave any of them null.
       */
      private Integer isPinForgot = 0;
      private Integer isCampainStart = 0;
      private Integer isPin = 0;
      /**
       * Parcelled with writeValue and restored only if readValue returns a LoginType; otherwise
       * the field becomes null.
       */
      private AppUtils.LoginType loginType;
      private String otpValue;
      private Integer isChangeNumber = 0;
      private Integer isTrueCaller = 0;
      
      public LoginFlowData() {
      }
      
      @Override
      public int describeContents() {
            return 0;
      }
      
      /**
       * Writes the fields in exactly the order the Parcel constructor reads them. The flags
       * argument is forwarded only to writeParcelable for the country.
       */
      @Override
      public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.countryCode);
            parcel.writeValue(this.countryId);
            parcel.writeString(this.userName);
            parcel.writeValue(this.userId);
            parcel.writeValue(this.isNewUser);
            parcel.writeString(this.email);
            parcel.writeString(this.mobile);
            // writeParcelable records the Country class name before its content, or a null marker.
            // readParcelable then uses Country's class loader to rebuild it.
            parcel.writeParcelable(this.country, i);
            parcel.writeValue(this.cityId);
            parcel.writeValue(this.isPinForgot);
            parcel.writeValue(this.isCampainStart);
            parcel.writeValue(this.isPin);
            parcel.writeValue(this.loginType);
            parcel.writeString(this.otpValue);
            parcel.writeValue(this.isChangeNumber);
            parcel.writeValue(this.isTrueCaller);
      }
      
      /**
       * Calls this() first, but every field is then assigned from the Parcel, so the 0 defaults
       * are overwritten. A flag written as null comes back as null, not 0.
       */
      public LoginFlowData(Parcel parcel) {
            this();
            this.countryCode = parcel.readString();
            // Integer.TYPE is int.class, whose class loader is null, and a boxed Integer needs no
            // loader. The instanceof test maps a null tag, or any non-Integer value, to null
            // instead of throwing. The same pattern repeats for every Integer field and for the
            // login type.
            Object value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.countryId = value instanceof Integer ? (Integer)value : null;
            this.userName = parcel.readString();
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.userId = value instanceof Integer ? (Integer)value : null;
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isNewUser = value instanceof Integer ? (Integer)value : null;
            this.email = parcel.readString();
            this.mobile = parcel.readString();
            // Null when a null marker was written for the country.
            this.country = (Country) parcel.readParcelable(Country.class.getClassLoader());
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.cityId = value instanceof Integer ? (Integer)value : null;
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isPinForgot = value instanceof Integer ? (Integer)value : null;
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isCampainStart = value instanceof Integer ? (Integer)value : null;
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isPin = value instanceof Integer ? (Integer)value : null;
            // Passes LoginType's own class loader so readValue can resolve that class while
            // reading.
            value = parcel.readValue(AppUtils.LoginType.class.getClassLoader());
            this.loginType = value instanceof AppUtils.LoginType ? (AppUtils.LoginType)value : null;
            this.otpValue = parcel.readString();
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isChangeNumber =
                    (value instanceof Integer ? (Integer)value : null);
            value = parcel.readValue(Integer.TYPE.getClassLoader());
            this.isTrueCaller = value instanceof Integer ? (Integer)value : null;
      }
      
      public final String getCountryCode() {
            return this.countryCode;
      }
      
      public final void setCountryCode(String str) {
            this.countryCode = str;
      }
      
      public final Integer getCountryId() {
            return this.countryId;
      }
      
      public final void setCountryId(Integer num) {
            this.countryId = num;
      }
      
      public final String getUserName() {
            return this.userName;
      }
      
      public final void setUserName(String str) {
            this.userName = str;
      }
      
      public final Integer getUserId() {
            return this.userId;
      }
      
      public final void setUserId(Integer num) {
            this.userId = num;
      }
      
      /**
       * Returns the boxed value, which may be null because this field has no default. Check for
       * null before unboxing.
       */
      public final Integer isNewUser() {
            return this.isNewUser;
      }
      
      public final void setNewUser(Integer num) {
            this.isNewUser = num;
      }
      
      public final String getEmail() {
            return this.email;
      }
      
      public final void setEmail(String str) {
            this.email = str;
      }
      
      public final String getMobile() {
            return this.mobile;
      }
      
      public final void setMobile(String str) {
            this.mobile = str;
      }
      
      public final Country getCountry() {
            return this.country;
      }
      
      public final void setCountry(Country country) {
            this.country = country;
      }
      
      public final Integer getCityId() {
            return this.cityId;
      }
      
      public final void setCityId(Integer num) {
            this.cityId = num;
      }
      
      public final Integer isPinForgot() {
            return this.isPinForgot;
      }
      
      public final void setPinForgot(Integer num) {
            this.isPinForgot = num;
      }
      
      public final Integer isCampainStart() {
            return this.isCampainStart;
      }
      
      public final void setCampainStart(Integer num) {
            this.isCampainStart = num;
      }
      
      public final Integer isPin() {
            return this.isPin;
      }
      
      public final void setPin(Integer num) {
            this.isPin = num;
      }
      
      public final AppUtils.LoginType getLoginType() {
            return this.loginType;
      }
      
      public final void setLoginType(AppUtils.LoginType loginType) {
            this.loginType = loginType;
      }
      
      public final String getOtpValue() {
            return this.otpValue;
      }
      
      public final void setOtpValue(String str) {
            this.otpValue = str;
      }
      
      public final Integer isChangeNumber() {
            return this.isChangeNumber;
      }
      
      public final void setChangeNumber(Integer num) {
            this.isChangeNumber = num;
      }
      
      public final Integer isTrueCaller() {
            return this.isTrueCaller;
      }
      
      public final void setTrueCaller(Integer num) {
            this.isTrueCaller = num;
      }
      
      /**
       * The private constructor keeps the static CREATOR field as the only instance.
       * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
       * nulls of the requested size.
       */
      public static final class CREATOR implements Parcelable.Creator<LoginFlowData> {
            private CREATOR() {
            }
            
            @Override
            public LoginFlowData createFromParcel(Parcel parcel) {
                  return new LoginFlowData(parcel);
            }
            
            @Override
            public LoginFlowData[] newArray(int i) {
                  return new LoginFlowData[i];
            }
      }
}
