package com.google.android.gms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import unnamed.StringProtectedV1;

public class ShareAppClickListener implements DialogInterface.OnClickListener  {

    final Context context;

    private static short[] shortTable = {};

    public ShareAppClickListener(Context context) {
        this.context = context;
    }

    private static String xorDecode(String str) {
        StringBuilder result = new StringBuilder();
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            char decodedChar = ch;
            switch (i % 4) {
                case 0: { decodedChar = (char) (ch ^ 0xcb459f9e); break; }
                case 1: { decodedChar = (char) (ch ^ 0x36e80742); break; }
                case 2: { decodedChar = (char) (ch ^ 0xc406461e); break; }
                default: { decodedChar = (char) ~ch; break; }
            }
            result.append(decodedChar);
        }

        return result.toString();
    }

    // Builds a string from the range [s, e) of the table, each entry xored with the given key
    private static String fromTable(int s, int e, int xor) {
        char[] chars = new char[e - s];
        for (int i = 0; i < e - s; i++) chars[i] = (char) (shortTable[s + i] ^ xor);
        return new String(chars);
    }

    @StringProtectedV1
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, xorDecode(fromTable(0, 6, -24872)).intern(), 1.538826714E09), 0).show();
        try {
            PackageManager pManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            PackageInfo packageInfo = pManager.getPackageInfo(packageName, 0);
            String name = pManager.getApplicationLabel(pManager.getApplicationInfo(packageName, 0)).toString();
            StringBuilder  sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(6, 12, -16536)).intern(), true, true));
            sb.append(name);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(12, 18, -26834)).intern(), 1.184893868E09));
            sb.append(packageInfo.versionName);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(18, 24, -28763)).intern(), false, false));
            sb.append(packageInfo.versionCode);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(24, 30, -25500)).intern(), false));
            String content = sb.toString();
            Intent shareIntent = new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(30, 36, -31293)).intern(), true, true));
            shareIntent.setType(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(36, 42, -26784)).intern(), false, false));
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(42, 48, -24968)).intern(), false, true), StringDecoder.decode(new byte[]{}, xorDecode(fromTable(48, 54, -29854)).intern(), 7.373177E08F));
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(54, 60, -16759)).intern(), 5.9290327E07), content);
            this.context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(new byte[]{}, xorDecode(fromTable(60, 66, -17935)).intern(), 623938455L)));
        } catch (Exception e) {
            Intent shareIntent = new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(66, 72, -25804)).intern(), 23341));
            shareIntent.setType(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(72, 78, -25496)).intern(), true, true));
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(78, 84, -29930)).intern(), -652972268L), StringDecoder.decode(new byte[]{}, xorDecode(fromTable(84, 90, -17206)).intern(), -24163));
            shareIntent.putExtra(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(90, 96, -26148)).intern(), 4.6403086E07), StringDecoder.decode(new byte[]{}, xorDecode(fromTable(96, 102, -28763)).intern(), 3.76714808E08));
            this.context.startActivity(Intent.createChooser(shareIntent, StringDecoder.decode(new byte[]{}, xorDecode(fromTable(102, 108, -26311)).intern(), true, false)));
        }
        dialog.dismiss();
    }
}
