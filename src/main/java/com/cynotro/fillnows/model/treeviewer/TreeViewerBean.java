/*
 * Maps a category-tree response into four levels of nested Gson classes. Each element of "data" is
 * a TreeData, whose "parent" list holds ParentTree entries. Each ParentTree has a "child" list of
 * ChildTree, and each ChildTree has a "product" list of ProductTree leaves. The top three levels
 * share the keys cat_auto_id, cat_parent_id and cat_name, while ProductTree uses auto_id,
 * prod_parent_id and product_name. The getters return the stored list references, so edits through
 * them change the tree in place.
 */
package com.cynotro.fillnows.model.treeviewer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TreeViewerBean {

    @Expose
    @SerializedName("_err_codes")
    private ArrayList<Object> errCodes;
    @Expose
    @SerializedName("public_msg")
    private String publicMsg;
    @Expose
    @SerializedName("succ")
    private Boolean succ;
    /**
     * The Java name differs from the JSON key: Gson reads "data" into treeData.
     */
    @Expose
    @SerializedName("data")
    private List<TreeData> treeData;
    @Expose
    @SerializedName("type")
    private String type;

    public ArrayList<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    public Boolean getSucc() {
        return succ;
    }

    public List<TreeData> getTreeData() {
        return treeData;
    }

    public String getType() {
        return type;
    }

    public void setErrCodes(ArrayList<Object> errCodes) {
        this.errCodes = errCodes;
    }

    public void setPublicMsg(String publicMsg) {
        this.publicMsg = publicMsg;
    }

    public void setSucc(Boolean succ) {
        this.succ = succ;
    }

    public void setTreeData(List<TreeData> treeData) {
        this.treeData = treeData;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * TreeData and the three levels below it are all non-static inner classes, so building one in
     * code needs the enclosing object, e.g. bean.new TreeData().
     */
    public class TreeData {

        @Expose
        @SerializedName("cat_auto_id")
        private String cat_auto_id;

        @SerializedName("cat_parent_id")
        private String cat_parent_id;

        @SerializedName("cat_name")
        private String cat_name;

        /**
         * Unlike the lists below it, this list has no initializer, so it is null whenever "parent"
         * is missing.
         */
        @SerializedName("parent")
        private List<ParentTree> parentTree;

        public String getCat_auto_id() {
            return cat_auto_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_parent_id() {
            return cat_parent_id;
        }

        public List<ParentTree> getParentTree() {
            return parentTree;
        }

        public void setCat_auto_id(String cat_auto_id) {
            this.cat_auto_id = cat_auto_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setCat_parent_id(String cat_parent_id) {
            this.cat_parent_id = cat_parent_id;
        }

        public void setParentTree(List<ParentTree> parentTree) {
            this.parentTree = parentTree;
        }

        public class ParentTree {

            @SerializedName("cat_auto_id")
            private String cat_auto_id;

            @SerializedName("cat_parent_id")
            private String cat_parent_id;

            @SerializedName("cat_name")
            private String cat_name;

            /**
             * Starts as an empty list when the instance is created through its constructor. Any
             * "child" value in the JSON, including null, replaces it.
             */
            @SerializedName("child")
            private List<ChildTree> childTrees = new ArrayList<>();

            public String getCat_auto_id() {
                return cat_auto_id;
            }

            public String getCat_name() {
                return cat_name;
            }

            public String getCat_parent_id() {
                return cat_parent_id;
            }

            public List<ChildTree> getChildTrees() {
                return childTrees;
            }

            public void setCat_auto_id(String cat_auto_id) {
                this.cat_auto_id = cat_auto_id;
            }

            public void setCat_name(String cat_name) {
                this.cat_name = cat_name;
            }

            public void setCat_parent_id(String cat_parent_id) {
                this.cat_parent_id = cat_parent_id;
            }

            public void setChildTrees(List<ChildTree> childTrees) {
                this.childTrees = childTrees;
            }

            public class ChildTree {

                @SerializedName("cat_auto_id")
                private String cat_auto_id;

                @SerializedName("cat_parent_id")
                private String cat_parent_id;

                @SerializedName("cat_name")
                private String cat_name;

                /**
                 * Follows the same rule as childTrees: the list is empty when built by constructor
                 * and replaced by any "product" value in the JSON.
                 */
                @SerializedName("product")
                private List<ProductTree> productTrees = new ArrayList<>();

                public String getCat_auto_id() {
                    return cat_auto_id;
                }

                public String getCat_name() {
                    return cat_name;
                }

                public String getCat_parent_id() {
                    return cat_parent_id;
                }

                public List<ProductTree> getProductTrees() {
                    return productTrees;
                }

                public void setCat_auto_id(String cat_auto_id) {
                    this.cat_auto_id = cat_auto_id;
                }

                public void setCat_name(String cat_name) {
                    this.cat_name = cat_name;
                }

                public void setCat_parent_id(String cat_parent_id) {
                    this.cat_parent_id = cat_parent_id;
                }

                public void setProductTrees(List<ProductTree> productTrees) {
                    this.productTrees = productTrees;
                }

                /**
                 * ProductTree is the leaf level and holds no further list.
                 */
                public class ProductTree {

                    @SerializedName("auto_id")
                    private String auto_id;

                    @SerializedName("prod_parent_id")
                    private String prod_parent_id;

                    @SerializedName("product_name")
                    private String product_name;

                    private String Quantity;

                    public String getAuto_id() {
                        return auto_id;
                    }

                    public String getProd_parent_id() {
                        return prod_parent_id;
                    }

                    public String getProduct_name() {
                        return product_name;
                    }

                    public String getQuantity() {
                        return Quantity;
                    }

                    public void setAuto_id(String auto_id) {
                        this.auto_id = auto_id;
                    }

                    public void setProd_parent_id(String prod_parent_id) {
                        this.prod_parent_id = prod_parent_id;
                    }

                    public void setProduct_name(String product_name) {
                        this.product_name = product_name;
                    }

                    /**
                     * The parameter is lower-case quantity, so this bare assignment reaches the
                     * field Quantity without needing this.
                     */
                    public void setQuantity(String quantity) {
                        Quantity = quantity;
                    }
                }

            }

        }


    }

}
