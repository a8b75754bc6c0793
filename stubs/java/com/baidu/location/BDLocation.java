// Stand-in for the Baidu Location SDK (native, not served): one location fix. Text parts the fix
// does not know are empty strings.
package com.baidu.location;

public final class BDLocation {
    /** Network fix. */
    static final int TypeNetWorkLocation = 161;
    /** No fix could be made. */
    static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String country;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude, String country, String province,
               String city, String district, String street, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres; this stand-in has none to give. */
    public float getRadius() {
        return 0f;
    }

    /** Heading in degrees; this stand-in has none to give. */
    public float getDirection() {
        return 0f;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getTown() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return new Address(addrStr);
    }
}
