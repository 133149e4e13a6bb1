package app.helpers;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.protobuf.ByteString;

/**
 * <p>
 * Util methods to check whether a permission is granted to the application and to escape
 * byte strings.
 * </p>
 * <p>
 * All methods are defined as public and static.
 * </p>
 */
public class PermissionChecker {

  /**
   * Checks whether a given permission is granted to this process. Even if the
   * permission is granted it may be denied by its app op.
   */
  public static int checkPermission(Context context, String permissionName) {

    int pid = android.os.Process.myPid();
    int uid = android.os.Process.myUid();

    String packageName = context.getPackageName();

    int permissionResult =
      context.checkPermission(permissionName,pid, uid);

    if (permissionResult != PackageManager.PERMISSION_DENIED) {

      int sdkInt = android.os.Build.VERSION.SDK_INT;

      String permissionToOp = null;
      if (sdkInt >= android.os.Build.VERSION_CODES.M) {

        permissionToOp = AppOpsManager.permissionToOp(permissionName);
      }

      if (permissionToOp == null) {
        return PACKAGE_PERMISSION_GRANTED;
      }

      if (packageName == null) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
        if (packagesForUid != null && packagesForUid.length > 0) {
          packageName = packagesForUid[0];
        } else {
          return PackageManager.PERMISSION_DENIED;
        }
      }

      int mode;
      mode = sdkInt >= android.os.Build.VERSION_CODES.M ? context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp,packageName) : AppOpsManager.MODE_IGNORED;
      if (mode != AppOpsManager.MODE_ALLOWED) {
        return PERMISSION_DENIED_APP_OP;
      }

    } else {
      return permissionResult;
    }

    return PACKAGE_PERMISSION_GRANTED;
  }

  /**
   * Escapes a possibly-binary byte string according to the rules for character escaping in C++.
   */
  public static String escapeBytes(ByteString input) {
    StringBuilder builder = new StringBuilder(input.size());
    for (int i = 0; i < input.size(); i++) {
      int b = input.byteAt(i);
      switch (b) {
        // C standard escape sequences.
        case '\u0007':
          builder.append("\\a");
          break;
        case '\b':
          builder.append("\\b");
          break;
        case '\f':
          builder.append("\\f");
          break;
        case '\n':
          builder.append("\\n");
          break;
        case '\r':
          builder.append("\\r");
          break;
        case '\t':
          builder.append("\\t");
          break;
        case '\u000B':
          builder.append("\\v");
          break;
        case '\\':
          builder.append("\\\\");
          break;
        case '\'':
          builder.append("\\\'");
          break;
        case '"':
          builder.append("\\\"");
          break;
        default:
          if (b >= 0x20 && b <= 0x7e) {
            builder.append((char) b);
          } else {
            builder.append('\\');
            builder.append((char) ('0' + ((b >>> 6) & 0x3)));
            builder.append((char) ('0' + ((b >>> 3) & 0x7)));
            builder.append((char) ('0' + (b & 0x7)));
          }
          break;
      }
    }
    return builder.toString();
  }



  private static final int PACKAGE_PERMISSION_GRANTED = 0;

  private static final int PERMISSION_DENIED_APP_OP = -2;
}
