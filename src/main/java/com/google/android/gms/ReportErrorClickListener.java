package com.google.android.gms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;

import unnamed.StringProtectedV1;

public class ReportErrorClickListener implements DialogInterface.OnClickListener {
    private final Context context;
    private static short[] shortTable = {};

    public ReportErrorClickListener(Context context) {
        this.context = context;
    }

    private static String xorDecode(String str) {
        StringBuilder result = new StringBuilder();
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            char decodedChar = ch;
            switch (i % 4) {
                case 0: { decodedChar = (char) (ch ^ 0xcb459f7f); break; }
                case 1: { decodedChar = (char) (ch ^ 0x36e807a0); break; }
                case 2: { decodedChar = (char) (ch ^ 0xc40649c4); break; }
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
        Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, xorDecode(fromTable(0, 6, -28242)).intern(), 1.157951941E09), 0).show();
        String version;
        String packageName;
        try {
            packageName = this.context.getPackageName();
            version = this.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            this.context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(90, 96, -25187)).intern(), false, false), Uri.parse(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(96, 102, -28053)).intern(), 2644))));
            return;
        }

        String cpuManufacture = StringDecoder.decode(new byte[] {}, xorDecode(fromTable(6, 12, -29897)).intern(), false, true);
        boolean chipsocFileExists;
        try {
            File chipsocFile = new File(StringDecoder.decode(new byte[] {}, xorDecode(fromTable(12, 18, -27750)).intern(), -4.38671809E08));
            chipsocFileExists = chipsocFile.exists();
        } catch (Exception e) {
            this.context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(90, 96, -25187)).intern(), false, false), Uri.parse(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(96, 102, -28053)).intern(), 2644))));
            return;
        }
        if (chipsocFileExists) {
            cpuManufacture = StringDecoder.decode(new byte[] {}, xorDecode(fromTable(18, 24, -27554)).intern(), 6306);
        }

        try {
            StringBuilder  sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(24, 30, -24796)).intern(), true, false));
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(30, 36, -16652)).intern(), 1167575295L));
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(36, 42, -18348)).intern(), -2.58868127E08));
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(42, 48, -29200)).intern(), false));
            sb.append(packageName);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(48, 54, -25211)).intern(), false, false));
            sb.append(version);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(54, 60, -32318)).intern(), -5.863034E08F));
            sb.append(Build.MODEL);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(60, 66, -27836)).intern(), 1709976171L));
            sb.append(Build.VERSION.RELEASE);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(66, 72, -27665)).intern(), true));
            sb.append(cpuManufacture);
            sb.append(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(72, 78, -27295)).intern(), 27115));
            sb.append(Build.ID);

            String body = sb.toString();
            String meta = StringDecoder.decode(new byte[]{}, xorDecode(fromTable(78, 84, -29324)).intern(), -1.971830282E09);
            String text = Uri.encode(body);
            Intent mail = new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(84, 90, -30299)).intern(), 4414), Uri.parse(meta + text));
            mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(mail);
        } catch (Exception e) {
            this.context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(90, 96, -25187)).intern(), false, false), Uri.parse(StringDecoder.decode(new byte[]{}, xorDecode(fromTable(96, 102, -28053)).intern(), 2644))));
        }
    }
}
