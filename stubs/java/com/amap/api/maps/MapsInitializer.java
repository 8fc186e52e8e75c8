// Stand-in for AMap's MapsInitializer (com.amap.api.maps): the privacy consent the real SDK asks for before it
// starts; this stand-in sends nothing anywhere, so there is nothing to allow.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
