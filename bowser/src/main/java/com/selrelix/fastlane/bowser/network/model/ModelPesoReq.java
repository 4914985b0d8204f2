/*
 * Holds one document entry as four strings: doc1 with its doc1extension, plus docid and docname.
 * The constructor sets all four, and setters replace them one at a time.
 */
package com.selrelix.fastlane.bowser.network.model;

public class ModelPesoReq {
    /**
     * doc1 is stored exactly as passed, and nothing here checks its size, its encoding or whether
     * it fits doc1extension.
     */
    private String doc1;
    private String doc1extension;
    private String docid;
    private String docname;

    public ModelPesoReq(String doc1, String doc1extension, String docid, String docname) {
        this.doc1 = doc1;
        this.doc1extension = doc1extension;
        this.docid = docid;
        this.docname = docname;
    }

    public String getDoc1() {
        return doc1;
    }

    public void setDoc1(String doc1) {
        this.doc1 = doc1;
    }

    public String getDoc1extension() {
        return doc1extension;
    }

    public void setDoc1extension(String doc1extension) {
        this.doc1extension = doc1extension;
    }

    public String getDocid() {
        return docid;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }
}
