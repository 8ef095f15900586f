/*
 * Mutable pairing of a display name with a File; both fields start null.
 */
package data.records;

import java.io.File;

public class FileEntry {
    public String name;
    public File file;

}
