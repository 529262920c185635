package com.pririnex.daldazo.webutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.pririnex.compass.R;
import com.pririnex.daldazo.AppTestSupport;
import com.pririnex.daldazo.accesscode.AccessCodeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 6, job 2 (help link) and the web page screen: the access-code screen's help link asks
 * v2/app/unified/pages for the support page and opens it in WebAppViewActivity.
 * The screens are named by class name, so this test compiles while the staged build still leaves them out.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAppViewActivityTest {

    static final String WEB = "com.pririnex.daldazo.webutils.WebAppViewActivity";

    @Test
    public void helpLinkOpensSupportPage() throws Exception {
        AppTestSupport.server();
        Activity access = Robolectric.buildActivity(Class.forName(AccessCodeActivityTest.ACCESS_CODE).asSubclass(Activity.class))
                .setup().get();
        TextView help = access.findViewById(R.id.helpButton);
        ClickableSpan[] links = ((Spanned) help.getText()).getSpans(0, help.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(help);

        Intent next = AccessCodeActivityTest.awaitNext(access);
        assertEquals(WEB, next.getComponent().getClassName());
        String url = next.getStringExtra("linkurl");
        assertNotNull(url);
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl()) && url.contains("support"));
        Activity web = Robolectric.buildActivity(Class.forName(WEB).asSubclass(Activity.class), next).setup().get();
        assertTrue(!web.isFinishing());
    }
}
