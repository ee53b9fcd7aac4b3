import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Rewrites support-library AARs (vlayout, uCrop) to AndroidX with the served jetifier-processor.
 * Run with the JDK's source launcher: java -cp 'jetifier/*' Jetify.java in.aar out.aar [in out ...]
 */
public class Jetify {
  public static void main(String[] a) {
    Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    Set<FileMapping> files = new HashSet<>();
    for (int i = 0; i + 1 < a.length; i += 2) files.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
    p.transform2(files, true, false);
  }
}
