/*
 * Holds a source and a partner code in package-private fields, so classes in this package can read
 * them without the getters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model.postRequest;

public class GetAppKeysPostRequest {
    String Source;
    String PartnerCode;

    /**
     * Source comes before partner code; both are Strings, so reversed arguments compile.
     */
    public GetAppKeysPostRequest(String source, String partnerCode) {
        Source = source;
        PartnerCode = partnerCode;
    }

    public String getPartnerCode() {
        return PartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        PartnerCode = partnerCode;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }
}
