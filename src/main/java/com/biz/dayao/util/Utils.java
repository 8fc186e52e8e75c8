/*
 * Static Android helpers for formatting prices, converting dp to pixels, parsing numbers
 * leniently, deriving LiveData, and launching dialer, settings and media-scan actions. The main
 * piece is an RxJava Observable over an EditText that checks each edit against a price pattern.
 * Its TextWatcher keeps the last accepted text in the EditText's tag and restores that text when
 * an edit breaks the pattern. Dispose of the subscription to detach the watcher. Location helpers
 * either check permissions or the GPS switch, or open the matching system screen.
 */
package com.biz.dayao.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.biz.dayao.MyApp;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Utils {

    /**
     * 格式化价格
     */
    public static String formatPrice(String price) {
        // Grouping plus two fixed decimals: "1234.5" becomes "1,234.50", rounding with
        // DecimalFormat's default HALF_EVEN mode; non-numeric text makes BigDecimal throw
        // NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        if (!TextUtils.isEmpty(price)) {
            return decimalFormat.format(new BigDecimal(price));
        }
        return "";
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static void phone(Context context, String phone) {
        try {
            // Hyphens are stripped so "010-1234" dials "0101234"; a null phone throws here and is
            // swallowed by the catch.
            Uri uri = Uri.parse("tel:" + phone.replace("-", ""));
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            // NEW_TASK lets a non-Activity context start the dialer; failures such as a missing
            // dialer are silently ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Forwards values from whichever LiveData the function returned for the parent's latest value,
     * dropping the previous inner source when a different one is returned.
     */
    public static <X, Y> MutableLiveData<Y> switchMap(MutableLiveData<X> parent, Function<X, MutableLiveData<Y>> switchMapFunction) {
        MediatorLiveData<Y> result = new MediatorLiveData<Y> ();
        result.addSource(parent, new Observer<X>() {
            MutableLiveData<Y> mSource;

            @Override
            public void onChanged(X x) {
                MutableLiveData<Y> newLiveData = null;
                try {
                    // An exception from the function leaves newLiveData null, which detaches the
                    // current inner source and stops forwarding.
                    newLiveData = switchMapFunction.apply(x);
                } catch (Throwable e) {
                }
                // Returning the same instance again is ignored, so the source is never registered
                // twice with the mediator.
                if (mSource == newLiveData) {
                    return;
                }
                if (mSource != null) {
                    result.removeSource(mSource);
                }
                mSource = newLiveData;
                if (mSource != null) {
                    result.addSource(mSource, new Observer<Y>() {
                        @Override
                        public void onChanged(Y y) {
                            result.setValue(y);
                        }
                    });
                }
            }
        });
        return result;
    }

    /**
     * Null or unparsable input yields 0 instead of throwing.
     */
    public static Double getDouble(String value) {
        try{
            return Double.parseDouble(value);
        } catch (Exception e){}
        return 0d;
    }

    public static Integer getInt(String value) {
        try{
            return Integer.parseInt(value);
        } catch (Exception e){}
        return 0;
    }

    // 统计字符串中子字符串出现的次数
    private static int stringCount(String string, String str) {
        int index = 0;
        int count = 0;
        while ((index = string.indexOf(str)) != -1) {
            string = string.substring(index + str.length());
            count++;
        }
        return count;
    }

    /**
     * Emits the current text once on subscription, then the accepted or restored text after every
     * edit.
     */
    public static Observable<String> textChangePriceNotFocusChange(EditText editText) {
        return new Observable<String>() {
            @Override
            protected void subscribeActual(io.reactivex.rxjava3.core.Observer<? super String> observer) {
                TextWatcher watcher = new TextWatcher() {
                    // setText inside afterTextChanged fires this watcher again, so the flag makes
                    // that nested call return at once.
                    boolean isChange = false; //true 代表正在设置文本，阻止递归
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (isChange) {
                            return;
                        }
                        isChange = true;
                        String result = editable.toString();
                        // String.split drops trailing empty parts: "12." gives ["12"], "." gives
                        // an empty array, ".5" gives ["", "5"].
                        final String[] split = result.split("[.]");
                        String value;
                        //输入格式不合法时恢复上一次的文本
                        if ((split.length == 2 && split[1] != null && split[1].length() > 2)
                                || (split.length == 2 && split[0] != null && split[0].length() > 7)
                                || (split.length == 1 && split[0].length() > 7)
                                || (split.length == 2 && TextUtils.isEmpty(split[0]) && TextUtils.isEmpty(split[1])
                                || (split.length == 0))
                                || (stringCount(result, ".") > 1)) {
                            String restore = "";
                            // The tag holds the last accepted text; with no tag yet the field is
                            // cleared to "".
                            if (editText.getTag() == null) {
                                restore = "";
                            } else {
                                restore = editText.getTag().toString();
                            }
                            // Read before setText, so this is the cursor position within the
                            // rejected text.
                            int textSelectionEnd = editText.getSelectionEnd();

                            editText.setText(restore);
                            if (textSelectionEnd - 1 > 0) {
                                try {
                                    // The position can exceed the restored text's length, and the
                                    // exception from setSelection is swallowed.
                                    editText.setSelection(textSelectionEnd - 1);
                                } catch (Exception e) {}
                            }

                            value = restore;
                        } else {
                            editText.setSelection(editText.getSelectionEnd());
                            value = result;
                        }

                        // Storing the result here makes it the restore target for the next
                        // rejected edit.
                        editText.setTag(value);
                        //输入的文本以点结尾时，发送去掉点后的值
                        if (result.indexOf(".") == result.length() - 1) {
                            observer.onNext(value.replace(".", ""));
                        } else {
                            observer.onNext(value);
                        }
                        isChange = false;
                    }
                };
                // MainThreadDisposable runs onDispose on the main thread, detaching the watcher.
                observer.onSubscribe(new MainThreadDisposable() {
                    @Override
                    protected void onDispose() {
                        editText.removeTextChangedListener(watcher);
                    }
                });
                editText.addTextChangedListener(watcher);
                // This initial emission skips validation and does not set the tag.
                observer.onNext(editText.getText().toString());
            }
        };
    }

    /**
     * 判断是否已授予定位权限
     */
    public static boolean isLocationPermissionEnable(Context context) {
        boolean isPermission1Enable = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean isPermission2Enable = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Both coarse and fine location must be granted for true.
        return isPermission1Enable && isPermission2Enable;
    }

    /**
     * 开启应用设置
     */
    public static void openLocationSetting(Context context) {
        try {
            Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI opens this app's own details page, where permissions can be changed.
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(mIntent);
        } catch (Exception e) {

        }
    }

    /**
     * 判断是否打开定位开关
     */
    public static boolean isOpenLocationSwitch(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-only location reports false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 打开定位设置开关
     */
    public static void openLocationSwitch(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
        }
    }


    /**
     * 在保存图片到本地后调用此方法更新图库
     *
     */
    public static void notifyImageRefresh(String path) {
        Uri data = Uri.fromFile(new File(path));  //也就是file:///storage/emulated/0/.../**.jpg
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
        // Both the scan broadcast and a direct MediaScannerConnection scan are issued, with the
        // MIME type fixed to JPEG.
        MyApp.Companion.getApplication().sendBroadcast(intent);
        MediaScannerConnection.scanFile(MyApp.Companion.getApplication(),
                new String[] { path }, new String[] { "image/jpeg" }, null);

    }
}
