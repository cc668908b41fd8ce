import com.telteno.fspm.platform.ExtendedPlatformType;
import com.telteno.fspm.platform.Platform;
import com.telteno.fspm.platform.PlatformArchitecture;
import com.telteno.fspm.platform.PlatformType;

/**
 * Prints a platform's display name, and a Windows product name when PRODUCT_ID is given.
 * Run after the build: java -cp target/classes examples/PlatformInfo.java PLATFORM_ID ...
 */
public class PlatformInfo {
    public static void main(String[] args) {
        if (args.length == 0) {
            System.out.println("usage: PlatformInfo PLATFORM_ID [VERSION [TYPE_ID [ARCH_ID [PRODUCT_ID]]]]");
            return;
        }
        // A missing optional argument is passed on as null, and getPlatform treats a null type or
        // architecture the same way it treats UNKNOWN.
        String version = args.length > 1 ? args[1] : null;
        PlatformType type = PlatformType.getPlatformTypeById(args.length > 2 ? args[2] : null);
        PlatformArchitecture arch = PlatformArchitecture.getPlatformArchitectureById(args.length > 3 ? args[3] : null);
        // A PLATFORM_ID that is not a whole number makes Integer.parseInt throw
        // NumberFormatException, which ends the program.
        System.out.println(Platform.getPlatform(Integer.parseInt(args[0]), version, type, arch));
        if (args.length > 4) {
            System.out.println(ExtendedPlatformType.getExtendedPlatformTypeById(args[4]));
        }
    }
}
