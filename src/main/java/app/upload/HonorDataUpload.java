/*
 * Adds certificateName to the inherited actType and headMap. toString prints the new field first,
 * then the two inherited ones.
 */
package app.upload;

public class HonorDataUpload extends ComDataUpload {

    public String certificateName;

    @Override
    public String toString() {
        return "HonorDataUpBean{" +
                "certificateName='" + certificateName + '\'' +
                ", actType='" + actType + '\'' +
                ", headMap=" + headMap +
                '}';
    }
}
