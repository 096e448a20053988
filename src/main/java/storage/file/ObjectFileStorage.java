/*
 * Saves and loads one PublishVideoDataBean with Java serialization at a path relative to the
 * external storage root, and deletes such files. writeObject stores the bean. readObject reads it
 * back through an ObjectInputStream that accepts only the bean's own class graph. Both print IO
 * failures instead of throwing, and readObject then returns null.
 */
package storage.file;

import android.os.Environment;

import com.talvitia.sports.gsb1.ui.home.bean.IndexLableLetterBean;
import com.talvitia.sports.gsb1.ui.home.bean.InfoPublishCategoryBean;
import com.talvitia.sports.gsb1.ui.home.bean.PublishVideoDataBean;

import app.log.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ObjectFileStorage<T> {

    /**
     * Deletes only when the file exists, so a missing file is skipped with no log line. When it
     * exists, the result of delete is logged under the tag "===z".
     */
    public static void deleteFile(String filePath) {
        File externalDir = Environment.getExternalStorageDirectory();
        String fileName = externalDir + "/" + filePath;
        File file = new File(fileName);
        if(file.exists()){
            boolean is = file.delete();
            if(is){
                Logger.error("===z", "删除成功");
            }else{
                Logger.error("===z", "删除失败");
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable, or holds a class that a draft doesn't.
     */
    public static Object readObject(String filePath) {
        File externalDir = Environment.getExternalStorageDirectory();
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            // The path is the external storage root, a slash and filePath, so "a/b.dat" becomes
            // "<root>/a/b.dat".
            fileInputStream = new FileInputStream(externalDir+"/" + filePath);
            // The ObjectInputStream constructor reads the stream header at once, so an empty file
            // or one that holds no serialized data fails here with an IOException, and the method
            // returns null.
            objectInputStream = new ObjectInputStream(fileInputStream) {
                private boolean rootResolved;

                // The first descriptor resolved belongs to the stream's top-level object, which
                // must be PublishVideoDataBean; after it only the classes the bean holds resolve
                // (its tag list, the tag beans and the category bean).
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    if (!rootResolved) {
                        rootResolved = true;
                        if (!PublishVideoDataBean.class.getName().equals(desc.getName())) {
                            throw new InvalidClassException(desc.getName(), "Unexpected stored class");
                        }
                    } else if (!ArrayList.class.getName().equals(desc.getName())
                            && !IndexLableLetterBean.class.getName().equals(desc.getName())
                            && !InfoPublishCategoryBean.class.getName().equals(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "Unexpected stored class");
                    }
                    return super.resolveClass(desc);
                }

                // A draft holds no proxy, so one is refused wherever it stands.
                @Override
                protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                    throw new InvalidClassException("Unexpected stored proxy class");
                }
            };

            // A rejected class raises InvalidClassException, which is an IOException, so it is
            // caught below like a read error and null is returned.
            Object object = objectInputStream.readObject();
            fileInputStream.close();
            objectInputStream.close();
            return object;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            // These close both streams again on every path. A second close has no effect, and
            // closeQuietly only prints any IOException.
            closeQuietly(objectInputStream);
            closeQuietly(fileInputStream);
        }
        return null;
    }

    /**
     * FileOutputStream creates or truncates the target file but not its parent folders, so a
     * missing folder ends in a printed FileNotFoundException.
     */
    public static void writeObject(String filePath,PublishVideoDataBean data) {
        File externalDir = Environment.getExternalStorageDirectory();
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(externalDir+ "/" +filePath);
            objectOutputStream = new ObjectOutputStream(fileOutputStream);

            objectOutputStream.writeObject(data);
            fileOutputStream.close();
            objectOutputStream.close();
            Logger.error("===z", "文件写入成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(objectOutputStream);
            closeQuietly(fileOutputStream);
        }

    }

    /**
     * Accepts null, so callers can pass streams that were never opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
