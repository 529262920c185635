/*
 * Stand-in for firebase-dynamic-links-ktx (not served by the registry): the Kotlin extension
 * Firebase.dynamicLinks, seen from Java as FirebaseDynamicLinksKt.getDynamicLinks(Firebase).
 * The real lookup of a pending link goes through Google Play services, which a host without a
 * device does not have. This stand-in answers like the library does for a link already handed in
 * the intent (the DYNAMIC_LINK_DATA extra) and otherwise completes at once with success and a null
 * link ("no pending dynamic link"). It needs no FirebaseApp.
 */
package com.google.firebase.dynamiclinks.ktx;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.ktx.Firebase;

public final class FirebaseDynamicLinksKt {

    private static final FirebaseDynamicLinks DYNAMIC_LINKS = new FirebaseDynamicLinks() {
        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
            DynamicLinkData data = intent == null ? null : SafeParcelableSerializer.deserializeFromIntentExtra(
                    intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
            return Tasks.forResult(data == null ? null : new PendingDynamicLinkData(data));
        }

        @Override
        public Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
            return Tasks.forResult(null);
        }

        @Override
        public DynamicLink.Builder createDynamicLink() {
            throw new UnsupportedOperationException("Dynamic link building needs Play services");
        }
    };

    private FirebaseDynamicLinksKt() {
    }

    public static FirebaseDynamicLinks getDynamicLinks(Firebase firebase) {
        return DYNAMIC_LINKS;
    }
}
