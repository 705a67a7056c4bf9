/*
 * Stand-in for org.dialtm.sdk.InterfaceConfig of the DialTM video-conference SDK: the set of
 * toolbar buttons a conference shows (DialtmView shows one Button per entry).
 */
package org.dialtm.sdk;

public class InterfaceConfig {
    private String[] interfaceButtons = new String[0];

    public InterfaceConfig() {
    }

    public void setInterfaceButtons(String[] interfaceButtons) {
        this.interfaceButtons = interfaceButtons.clone();
    }

    String[] getInterfaceButtons() {
        return interfaceButtons;
    }
}
