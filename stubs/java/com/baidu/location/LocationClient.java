// Stand-in for the Baidu Location SDK (native, not served): each start()/restart() delivers one fix,
// on the main looper, for the place set by the JVM system property pettalk.location =
// "latitude,longitude,province,city,district,address" (default: a place in Hangzhou).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationClient {
    private static final String SETTING = "pettalk.location";
    private static final String DEFAULT_PLACE = "30.2741,120.1551,浙江省,杭州市,西湖区,浙江省杭州市西湖区文三路90号";
    private static final Pattern STREET = Pattern.compile("^(.+?[路街道巷])");
    private static boolean agreePrivacy;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable deliverTask = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    /**
     * The context is ignored and no privacy consent is checked; the SDK will not build a client
     * until setAgreePrivacy(true) has been called.
     */
    public LocationClient(Context context) {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            mainHandler.post(deliverTask);
        }
    }

    public void restart() {
        started = true;
        mainHandler.post(deliverTask);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(deliverTask);
    }

    /**
     * The option's scan span is never read, so a started client gets only this fix; the SDK
     * repeats fixes at that interval when it is 1000 ms or more.
     */
    private void deliver() {
        if (!started) {
            return;
        }
        BDLocation location = locate();
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    /** A network fix for the configured place, or a no-fix result when the setting can't be read. */
    private BDLocation locate() {
        String[] parts = System.getProperty(SETTING, DEFAULT_PLACE).split(",", 6);
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(parts[0].trim());
            longitude = Double.parseDouble(parts[1].trim());
        } catch (RuntimeException e) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, "", "", "", "", "", "");
        }
        if (parts.length < 6 || !option.isNeedAddress()) {
            return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, "", "", "", "", "", "");
        }
        String province = parts[2].trim();
        String city = parts[3].trim();
        String district = parts[4].trim();
        String address = parts[5].trim();
        String rest = address;
        for (String prefix : new String[] {province, city, district}) {
            if (rest.startsWith(prefix)) {
                rest = rest.substring(prefix.length());
            }
        }
        Matcher street = STREET.matcher(rest);
        String country = "中国";
        return new BDLocation(BDLocation.TypeNetWorkLocation, latitude, longitude, country, province, city,
                district, street.find() ? street.group(1) : rest,
                address.startsWith(country) ? address : country + address);
    }
}
