/*
 * Opens the sign-in link a task produces once the task completes, for GenericIdpActivity when the
 * variant is nonzero and for RecaptchaActivity when it is 0. It prefers a Custom Tabs launch when
 * some service answers the Custom Tabs action, and otherwise falls back to a plain browser VIEW
 * intent. A failed task, or a device with no activity for VIEW, ends with a null result sent to
 * the host activity, which must implement ActivityResultHandler.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.List;
import androidx.fragment.app.FragmentActivity;

public final class IdpLinkLauncher implements OnCompleteListener {
    private final int variant;
    public final FragmentActivity activity;
    public final String applicationId;

    public IdpLinkLauncher(FragmentActivity hostActivity, String str, int i) {
        this.variant = i;
        this.activity = hostActivity;
        this.applicationId = str;
    }

    @Override
    public final void onComplete(Task task) {
        Intent intent;
        try {
            // A RuntimeException from getResult ends with a null result, so the later getResult
            // calls run only after this one has returned normally.
            task.getResult();
        } catch (RuntimeException e) {
            ((ActivityResultHandler) this.activity).onResult(null);
            return;
        }
        if (this.variant != 0) {
            intent = new Intent("android.intent.action.VIEW");
            GenericIdpActivity genericIdpActivity = (GenericIdpActivity) this.activity;
            // The VIEW intent here has no data, so this only checks whether any activity handles
            // VIEW at all.
            if (genericIdpActivity.getPackageManager().resolveActivity(intent, 0) == null) {
                Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                ((ActivityResultHandler) this.activity).onResult(null);
                return;
            }
            // If any service answers the Custom Tabs action, the link opens through the launcher
            // built from DialogOptions.
            List<ResolveInfo> queryIntentServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                IntentLauncher build = new DialogOptions().build();
                Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                build.launch(this.activity, (Uri) task.getResult());
                return;
            }
            String str = this.applicationId;
            intent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            // The application-id extra lets the browser reuse one tab for links from this app.
            intent.putExtra("com.android.browser.application_id", str);
            Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
            intent.addFlags(1073741824);
            intent.addFlags(268435456);
            genericIdpActivity.startActivity(intent);
        } else {
            intent = new Intent("android.intent.action.VIEW");
            RecaptchaActivity recaptchaActivity = (RecaptchaActivity) this.activity;
            if (recaptchaActivity.getPackageManager().resolveActivity(intent, 0) == null) {
                Log.e(RecaptchaActivity.l, "Device cannot resolve intent for: android.intent.action.VIEW");
                ((ActivityResultHandler) this.activity).onResult(null);
                return;
            }
            List<ResolveInfo> queryIntentServices2 = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (queryIntentServices2 != null && !queryIntentServices2.isEmpty()) {
                // Unlike the other variant, this path adds the same two flags to the launcher's
                // intent before launching.
                IntentLauncher build2 = new DialogOptions().build();
                Intent launchIntent = (Intent) build2.intent;
                launchIntent.addFlags(1073741824);
                launchIntent.addFlags(268435456);
                build2.launch(this.activity, (Uri) task.getResult());
                return;
            }
            String str2 = this.applicationId;
            // This is the same browser fallback as the other variant, but without the log line.
            intent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
            intent.putExtra("com.android.browser.application_id", str2);
            intent.addFlags(1073741824);
            intent.addFlags(268435456);
            recaptchaActivity.startActivity(intent);
        }
    }
}
