/*
 * Callback contract with six handlers, one for each kind of reply. Each handler receives the
 * reply's head code, its function code and its raw data bytes.
 */
package drarebex.blelib.device.scale.cloudblelib.command;

public interface BleCommandListener {
    void onSYNC(String headCode, String funCode, byte[] datas);

    void onDeletedUser(String headCode, String funCode, byte[] datas);

    void onClearHistoryed(String headCode, String funCode, byte[] datas);

    void onReset(String headCode, String funCode, byte[] datas);

    void onQueryedUserAll(String headCode, String funCode, byte[] datas);

    void onUpdatedUserInfo(String headCode, String funCode, byte[] datas);
}
