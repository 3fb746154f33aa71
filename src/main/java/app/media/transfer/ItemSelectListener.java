/*
 * Single-method callback that receives a selected item's position.
 */
package app.media.transfer;

public interface ItemSelectListener {
    void onItemSelected(int position);

}
