/*
 * Checks the byte frames BluetoothPacket builds for the reader and the texts CommandString gives
 * for server result codes. The first test requires byte 1 of each of eleven frames to equal the
 * frame's length, then pins exact bytes of the frames built from a 16-byte EPC and of the power
 * frames. The second test checks known codes and the fallback text for unknown ones.
 */
package com.landezo.assetmanager.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Reader frames as their comments document them; server result codes to messages. */
@RunWith(RobolectricTestRunner.class)
public class ReaderFramesTest {

	@Test
	public void outgoingFramesCarryTheirLengthAndPayload() {
		byte[][] frames = {BluetoothPacket.getOutInventoryRssi(), BluetoothPacket.getOutReaderOff(),
				BluetoothPacket.getOutBatteryInfo(), BluetoothPacket.getOutBarcodeScanOn(),
				BluetoothPacket.getOutBarcodeScanOff(), BluetoothPacket.getOutAccessMemory(BluetoothPacket.OutAccessMemoryType.TID),
				BluetoothPacket.getOutTxPowerSetting((byte) 7), BluetoothPacket.getOutTxPowerRead(),
				BluetoothPacket.getOutRxPowerRead(), BluetoothPacket.getFirm_HD_ID(), BluetoothPacket.OUT_POWER_SETTING};
		for (byte[] f : frames) {
			// Masking with 0xFF reads byte 1 as unsigned, so a length above 127 still compares
			// correctly; the failing frame's bytes are printed in the message.
			assertEquals(Arrays.toString(f), f.length, f[1] & 0xFF);
		}
		// Byte 1 here is 0x09, and the frame is nine bytes long.
		assertArrayEquals(new byte[] {0x37, 0x09, 0x03, 0x1D, 0, 0, 0, 0, 0},
				BluetoothPacket.getOutAccessMemory(BluetoothPacket.OutAccessMemoryType.USER_READ_FROM_TAG));

		byte[] epc = new byte[16];
		// The cast wraps, giving the distinct bytes 0xE0 to 0xEF, so a copy taken from the wrong
		// offset shows up.
		for (int i = 0; i < epc.length; i++) epc[i] = (byte) (0xE0 + i);
		// len 23 copies 12 bytes: from index 3 in a select frame, from index 9 in a write frame.
		byte[] select = BluetoothPacket.getOutSelectTag(epc, (byte) 23);
		assertArrayEquals(Arrays.copyOf(epc, 12), Arrays.copyOfRange(select, 3, 15));
		assertEquals((byte) 0x50, select[16]);
		byte[] write = BluetoothPacket.getOutWriteTag(epc, (byte) 23);
		assertArrayEquals(Arrays.copyOf(epc, 12), Arrays.copyOfRange(write, 9, 21));
		assertEquals((byte) 0x41, write[21]);
		// With argument 2, the user-memory frame carries 0x10 at index 3 and all 16 EPC bytes at
		// indices 9 to 24.
		byte[] user = BluetoothPacket.getOutWriteUser(epc, 2);
		assertEquals(0x10, user[3]);
		assertArrayEquals(epc, Arrays.copyOfRange(user, 9, 25));

		// READ power sets byte 13 to 0x88, an Rx level then only byte 13, WRITE restores 0xC4.
		assertEquals((byte) 0x88, BluetoothPacket.getOutPowerSet(BluetoothPacket.PowerMode.READ)[13]);
		byte[] rx = BluetoothPacket.getOutRxPowerSetting(3);
		assertEquals(0x01, rx[12]);
		assertEquals((byte) 0xB3, rx[13]);
		assertEquals((byte) 0xC4, BluetoothPacket.getOutRxPowerSetting(9)[13]);
		assertEquals((byte) 0xC4, BluetoothPacket.getOutPowerSet(BluetoothPacket.PowerMode.WRITE)[13]);
	}

	@Test
	public void resultCodesMapToMessagesAndUnknownToFallback() {
		assertEquals("PW가 틀립니다.", CommandString.ErrMeg((byte) 0x13));
		assertEquals("계약정보가 존재하지 않습니다.", CommandString.ErrMeg((byte) 0x65));
		// 0x02 has no message of its own, so the fallback text comes back.
		assertEquals("기타오류", CommandString.ErrMeg((byte) 0x02));
		assertEquals("정상처리 되었습니다.", CommandString.intErrMeg(0));
		// 0x13 has a message under ErrMeg but not under intErrMeg, so the int lookup does not
		// share the byte lookup's entries.
		assertEquals("기타 오류", CommandString.intErrMeg(0x13));
	}
}
