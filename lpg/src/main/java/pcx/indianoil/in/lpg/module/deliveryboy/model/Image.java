/*
 * Holds five strings that describe one image: content id, subtype, type, name and document id. All
 * are set by the single constructor and can be replaced through the setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

public class Image {

    private String ContentId;
    private String SubType;
    private String Type;
    private String Name;
    private String DocumentId;

    /**
     * All five parameters are Strings, so swapping two, such as subType and type, compiles but
     * stores them in the wrong fields. There is no no-argument constructor.
     */
    public Image(String contentId, String subType, String type, String name, String documentId) {
        ContentId = contentId;
        SubType = subType;
        Type = type;
        Name = name;
        DocumentId = documentId;
    }

    public String getContentId() {
        return ContentId;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public String getName() {
        return Name;
    }

    public String getSubType() {
        return SubType;
    }

    public String getType() {
        return Type;
    }

    public void setContentId(String contentId) {
        ContentId = contentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public void setType(String type) {
        Type = type;
    }
}
