/*
 * Maps a four-level category reply through Gson. The data array gives TreeData items, each
 * TreeData's parent array gives ParentTree items, each of those holds a child array of ChildTree,
 * and each ChildTree holds a product array of ProductTree leaves. Every category level repeats
 * cat_name, cat_auto_id and cat_parent_id, while products use their own keys. Each level is a
 * non-static inner class of the one above, and the setters keep the caller's list references
 * rather than copies.
 */
package com.obnedor.fillnows.model.treeviewer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TreeViewerBean {

    /**
     * Top level of the tree; building one in code needs an outer bean, as in bean.new TreeData().
     */
    public class TreeData {

        @SerializedName("parent")
        private List<ParentTree> parentTree;

        @SerializedName("cat_name")
        private String cat_name;

        @Expose
        @SerializedName("cat_auto_id")
        private String cat_auto_id;

        @SerializedName("cat_parent_id")
        private String cat_parent_id;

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

        /**
         * Second level, reached through getParentTree(); a hand-built one needs an enclosing
         * TreeData, as in treeData.new ParentTree().
         */
        public class ParentTree {

            /**
             * Starts as an empty list on instances made with new, so code that adds to it need not
             * create one first; setChildTrees swaps in the given list itself.
             */
            @SerializedName("child")
            private List<ChildTree> childTrees = new ArrayList<>();


            @SerializedName("cat_name")
            private String cat_name;

            @SerializedName("cat_auto_id")
            private String cat_auto_id;

            @SerializedName("cat_parent_id")
            private String cat_parent_id;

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

            /**
             * Third level, which holds the products; creating one needs a ParentTree, as in
             * parent.new ChildTree().
             */
            public class ChildTree {

                /**
                 * Starts empty in the same way as childTrees; setProductTrees replaces it by
                 * reference.
                 */
                @SerializedName("product")
                private List<ProductTree> productTrees = new ArrayList<>();


                @SerializedName("cat_name")
                private String cat_name;

                @SerializedName("cat_auto_id")
                private String cat_auto_id;

                @SerializedName("cat_parent_id")
                private String cat_parent_id;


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
                 * Leaf level: a product record with its own keys and no child list.
                 */
                public class ProductTree {


                    @SerializedName("product_name")
                    private String product_name;

                    @SerializedName("prod_parent_id")
                    private String prod_parent_id;

                    @SerializedName("auto_id")
                    private String auto_id;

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
                     * The parameter is lowercase quantity, so the bare Quantity on the left names
                     * the field and no this. is needed.
                     */
                    public void setQuantity(String quantity) {
                        Quantity = quantity;
                    }
                }
            }
        }
    }


    @Expose
    @SerializedName("succ")
    private Boolean succ;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("public_msg")
    private String publicMsg;

    @Expose
    @SerializedName("_err_codes")
    private ArrayList<Object> errCodes;

    /**
     * Reaching a product walks every level. For example, the first product of the first child of
     * the first parent of the first item is
     * getTreeData().get(0).getParentTree().get(0).getChildTrees().get(0).getProductTrees().get(0),
     * and any null or empty list on the way throws.
     */
    @Expose
    @SerializedName("data")
    private List<TreeData> treeData;


    public ArrayList<Object> getErrCodes() {
        return errCodes;
    }

    public String getPublicMsg() {
        return publicMsg;
    }

    /**
     * Null when the reply has no succ key, so compare it with Boolean.TRUE.equals instead of
     * unboxing it.
     */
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
}
