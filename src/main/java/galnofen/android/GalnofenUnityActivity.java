package galnofen.android;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerNativeActivity;

/**
 * Main activity class to inherit from when using Unity with Galnofen.
 */
public class GalnofenUnityActivity extends UnityPlayerNativeActivity {
    private void verifySignature() {
        // The activity kills its own process when any signing signature lacks this certificate
        // prefix.
        String expectedCert = "3082035130820239a003020102020445e69799300d06092a864886f70d0101";
        try {
            // Read its signature information
            PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signs = packageInfo.signatures;

            // Kill the process if any signature lacks the expected certificate.
            for (Signature signature : signs) {
                String strSig = signature.toCharsString();
                if (strSig.contains(expectedCert)) {
                    continue;
                } else {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleHooks.onCreate(this, savedInstanceState);
        // This runs after the lifecycle hooks, so Galnofen onCreate work has already happened
        // before a mismatch kills the process.
        verifySignature();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LifecycleHooks.onStart(this);
    }

    @Override
    protected void onDestroy() {
        // Hooks run before the superclass on teardown callbacks and after it on setup callbacks,
        // so Galnofen sees a live activity in both directions.
        LifecycleHooks.onDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        LifecycleHooks.onStop(this);
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LifecycleHooks.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LifecycleHooks.onResume(this);
    }

    @Override
    protected void onPause() {
        LifecycleHooks.onPause(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Galnofen sees the result before the superclass handles it.
        LifecycleHooks.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
