/*
 * Holds one skin record in public fields, with a toString that lists most of them.
 */
package skin2;

public class SkinInfo {
    public int id;
    public String skinName;
    public String skinSwitch;
    public String showName;
    public String skinType;
    public String skinUrl;
    /**
     * A new record starts open, not hidden and not archived; any field left unset keeps its Java
     * default.
     */
    public boolean open = true;
    public boolean hidden = false;
    public boolean archived = false;
    public int clientType;
    public String createdBy;
    public String createdDate;
    public String lastModifiedBy;
    public String lastModifiedDate;

    @Override
    public String toString() {
        // hidden and archived are left out of this text.
        return "SkinInfo{" +
                "id=" + id +
                ", skinName='" + skinName + '\'' +
                ", skinSwitch='" + skinSwitch + '\'' +
                ", showName='" + showName + '\'' +
                ", skinType='" + skinType + '\'' +
                ", skinUrl='" + skinUrl + '\'' +
                ", isOpen=" + open +
                ", clientType=" + clientType +
                ", createdDate='" + createdDate + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", lastModifiedDate='" + lastModifiedDate + '\'' +
                ", lastModifiedBy='" + lastModifiedBy + '\'' +
                '}';
    }
}
