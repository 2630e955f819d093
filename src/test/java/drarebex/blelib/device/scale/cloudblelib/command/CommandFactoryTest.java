package drarebex.blelib.device.scale.cloudblelib.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import drarebex.blelib.utils.HexUtil;

/** The cloud scale's frames: what the app sends and how the replies are put back together. */
public class CommandFactoryTest {

    @Test
    public void aFrameSplitOverTwoNotificationsIsQueuedOnce() {
        // a user record: 1 of 1, pin 1234, 30 years, male, 175 cm, activity 2, 50.0 kg
        String frame = CommandFactory.buildCommand("8900", "010112341e01af0201f4");
        byte[] bytes = HexUtil.hexStringToBytes(frame);
        CommandFactory factory = new CommandFactory();
        byte[] first = new byte[8];
        byte[] rest = new byte[bytes.length - 8];
        System.arraycopy(bytes, 0, first, 0, 8);
        System.arraycopy(bytes, 8, rest, 0, rest.length);

        factory.receiveValue(first);
        factory.receiveValue(rest);
        factory.receiveValue(bytes); // the scale resends the same frame

        assertEquals(1, factory.getCommands().size());
        UserInfoData user = (UserInfoData) factory.getCommands().get(0).getCommandData();
        assertEquals("1234", user.getPin());
        assertEquals(30, user.getAge());
        assertEquals(500, user.getWeight());
    }

    @Test
    public void theChecksumIsAlwaysOneByte() {
        // length 0b + 89 + 00 + ff ff ff = 0x391: the low byte alone, 91
        assertEquals("100000c50b8900ffffff91", CommandFactory.buildCommand("8900", "ffffff"));
        // length 09 + 01 + 00 + 00 = 0x0a: two digits, 0a
        assertEquals("100000c5090100000a", CommandFactory.buildCommand("0100", "00"));
    }

    @Test
    public void aFinalWeighingCarriesItsReadings() {
        // stored (00), 70.0 kg, fat 18.1 %, impedance 500, no division (ff), heart rate 72
        String frame = CommandFactory.buildCommand("8200", "005f5e100002bc00b502580302002d064001f4ff48");
        CommandFactory factory = new CommandFactory();
        factory.receiveValue(HexUtil.hexStringToBytes(frame));

        FinalWeightData weighing = (FinalWeightData) factory.getCommands().get(0).getCommandData();
        assertEquals(700, weighing.getKgWeight());
        assertEquals(181, weighing.getFat());
        assertEquals(500, weighing.getZuKang());
        assertEquals(-1, (int) weighing.getDivision());
        assertEquals(72, (int) weighing.getHeartRate());
    }
}
