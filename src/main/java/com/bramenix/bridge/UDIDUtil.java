/*
 * Builds a device identifier from hardware and system values read through the context given to the
 * constructor. GetDeviceID joins the IMEI, a build-derived pseudo id, the Android ID and the Wi-Fi
 * MAC address, with any missing value turned into an empty string. It hashes the result with MD5
 * into 32 uppercase hex characters. The Bluetooth address is read by its own method and is not
 * part of that hash.
 */
package com.bramenix.bridge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UDIDUtil {
    private Context mContext;

    public UDIDUtil(Context context) {
        mContext = context;
    }

    // Return IMEI code
    public String getIMEI() {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != tm) {
            String imei = tm.getDeviceId();
            return  (null == imei) ? "" : imei;
        } else {
            return "";
        }
    }

    // Return pesudo unique ID 设备硬件特征
    public String getPesudoUniqueID() {
        // Each Build field adds the last digit of its length, e.g. a 6-character BRAND gives 6, so
        // the result is 35 followed by 13 digits.
        String devIDShort = "35" +
                Build.BOARD.length()%10 + Build.BRAND.length()%10 +
                Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
                Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
                Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
                Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
                Build.TAGS.length()%10 + Build.TYPE.length()%10 +
                Build.USER.length()%10; //13 digits
        String serial = "serial";
        try {
            // SERIAL is read by reflection, and any failure leaves the word serial in front of the
            // digits.
            serial = Build.class.getField("SERIAL").get(null).toString();
        }catch (Exception ignored) {
        }
        return (serial + devIDShort);
    }

    // Return Android ID
    public String getAndroidID() {
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return (null == id) ? "" : id;
    }

    // Return WLAN MAC Address string 设备的MAC地址
    public String getWLANMACAddress() {
        WifiManager wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (null != wm) {
            String mac = wm.getConnectionInfo().getMacAddress();
            return (null == mac) ? "" : mac;
        } else {
            return "";
        }
    }

    // Return Bluetooth MAC address string 蓝牙地址
    public String getBTMACAddress() {
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();

		if (null != ba)
		{
			String bt = ba.getAddress();
			return (null == bt) ? "" : bt;
		} else {
            return "";
        }
    }

    // 通过上面几个方法接口生成设备的唯一ID, 再计算已唯一ID的MD5 32位值作为设备唯一标识
    public String GetDeviceID() {
        // Missing parts become empty strings, so the joined text never contains null, though
        // neighbouring parts run together without separators.
        return getMd5Hash(getIMEI() + getPesudoUniqueID() + getAndroidID() + getWLANMACAddress());
    }

    private String getMd5Hash(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.update(input.getBytes(), 0, input.length());
        byte[] digest = md.digest();
        String md5 = new String();

        for (int i = 0; i < digest.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, e.g. -1 becomes 255 and
            // prints as ff.
            int hashInt = digest[i] & 0xFF;
            // Values up to 0xF get a leading zero so every byte yields two characters, e.g. 10
            // becomes 0a, giving 32 characters for the 16-byte digest.
            if (hashInt <= 0xF) {
                md5 += "0";
            }
            md5 += Integer.toHexString(hashInt);
        }
        return md5.toUpperCase();
    }

}
