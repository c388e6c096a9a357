/*
 * Pairs each input path with the output path after it, collects the pairs in a set and passes them
 * to one jetifier processor built from the library's default configuration.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Build step: rewrites the android.support references of AARs to androidx. Arguments: in out [in out ...]. */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        // An odd argument count makes args[i + 1] throw ArrayIndexOutOfBoundsException on the last
        // input, before any file is processed.
        for (int i = 0; i < args.length; i += 2)
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null).transform2(files, true, false);
    }
}
