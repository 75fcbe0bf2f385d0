/*
 * Static helpers used by InventoryComponentInfoImpl and PatchInfoImpl that turn maps of Path into
 * maps of File and back, each into a new LinkedHashMap that keeps the source map's iteration
 * order.
 */
package oracle.glcm.opatch.common.impl.install;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Converts the File and Path forms of the file maps into each other.
 */
final class FileMaps
{
    private FileMaps()
    {
    }

    /**
     * A null map gives null, so an unset affected-file map stays unset, but a null list inside the
     * map throws NullPointerException. Each list is rebuilt, so {NEW=[lib/a.so]} as Paths becomes
     * a new map {NEW=[File lib/a.so]}.
     */
    static <K, A, B> Map<K, List<B>> convertLists(Map<K, List<A>> map, Function<A, B> convert)
    {
        if (map == null)
        {
            return null;
        }
        Map<K, List<B>> converted = new LinkedHashMap<K, List<B>>();
        for (Map.Entry<K, List<A>> entry : map.entrySet())
        {
            List<B> list = new ArrayList<B>();
            for (A value : entry.getValue())
            {
                list.add(convert.apply(value));
            }
            converted.put(entry.getKey(), list);
        }
        return converted;
    }

    /**
     * Unlike convertLists, this takes no null map; each key and value is converted with toFile in
     * source order.
     */
    static Map<File, File> toFiles(Map<Path, Path> paths)
    {
        Map<File, File> files = new LinkedHashMap<File, File>();
        for (Map.Entry<Path, Path> entry : paths.entrySet())
        {
            files.put(entry.getKey().toFile(), entry.getValue().toFile());
        }
        return files;
    }
}
