/*
 * Mutable pair of a connected flag and an integer type. Both are set by the only constructor and
 * can be changed later through the setters.
 */
package pcx.indianoil.in.lpg.module.deliveryboy.model;

public class ConnectionModel {

    private boolean isConnected = false;
    private int type = 0;

    public ConnectionModel(boolean isConnected, int type) {
        this.isConnected = isConnected;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setType(int type) {
        this.type = type;
    }
}
