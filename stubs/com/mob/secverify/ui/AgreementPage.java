// Stand-in for MobTech's SecVerify AgreementPage: shows an operator's terms page; here it opens
// the terms url (extra "extra_agreement_url") with the system's viewer.
package com.mob.secverify.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AgreementPage {
    public void show(Context context, Intent intent) {
        String url = intent.getStringExtra("extra_agreement_url");
        if (context == null || url == null) {
            return;
        }
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
