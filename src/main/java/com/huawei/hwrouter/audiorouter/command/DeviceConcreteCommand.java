package com.huawei.hwrouter.audiorouter.command;

/**
 * The command to change the audio route, carried out by its receiver.
 */
public class DeviceConcreteCommand {
    private final DeviceReceiver receiver;

    public DeviceConcreteCommand(DeviceReceiver receiver) {
        this.receiver = receiver;
    }

    public void execute() {
        receiver.action();
    }
}
