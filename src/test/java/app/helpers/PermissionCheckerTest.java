/*
 * Checks PermissionChecker under Robolectric: how a permission grant and its app op combine into
 * one result, and the C-style escaping of bytes.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {

    @Test
    public void checkPermissionWeighsTheGrantAndItsAppOp() {
        Application app = RuntimeEnvironment.getApplication();
        String location = Manifest.permission.ACCESS_FINE_LOCATION;
        assertEquals(PackageManager.PERMISSION_DENIED, PermissionChecker.checkPermission(app, location));

        shadowOf(app).grantPermissions(location, Manifest.permission.INTERNET);
        // A granted permission whose app op is left at its default gives 0, the same value as
        // PERMISSION_GRANTED.
        assertEquals(0, PermissionChecker.checkPermission(app, location));
        // INTERNET has no app op.
        assertEquals(0, PermissionChecker.checkPermission(app, Manifest.permission.INTERNET));

        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_FINE_LOCATION,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // A granted permission with its app op set to ignored gives -2, which differs from the -1
        // of a missing grant.
        assertEquals(-2, PermissionChecker.checkPermission(app, location));
    }

    @Test
    public void escapeBytesUsesCEscapes() {
        byte[] bytes = {'a', 'Z', ' ', '~', 7, '\b', '\f', '\n', '\r', '\t', 11, '\\', '\'', '"', 0, 31, 127, (byte) 0x80, (byte) 0xFF};
        // Printable ASCII stays as is, and known control bytes, backslash and quotes take letter
        // escapes. Other bytes become three octal digits read unsigned, so 0x80 gives \200 and
        // 0xFF gives \377.
        assertEquals("aZ ~\\a\\b\\f\\n\\r\\t\\v\\\\\\'\\\"\\000\\037\\177\\200\\377",
                PermissionChecker.escapeBytes(ByteString.copyFrom(bytes)));
    }
}
