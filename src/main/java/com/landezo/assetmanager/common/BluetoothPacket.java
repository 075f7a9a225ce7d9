/*
 * Builds the raw byte frames the app exchanges with a Bluetooth RFID and barcode reader, as static
 * factory methods that each return a byte array. Most frames put a command byte at index 0 and the
 * frame's total length at index 1, then fixed parameter bytes, with every other byte left at zero.
 * The tag-select and tag-write builders copy caller-supplied EPC bytes over a fixed 64-byte
 * template, and the user-memory writer copies 16 bytes the same way. The two power-setting
 * builders share state: both write into the one static OUT_POWER_SETTING array and return it.
 */
package com.landezo.assetmanager.common;

import android.util.Log;

import com.landezo.assetmanager.utils.Util;

public class BluetoothPacket {

    private static final boolean D = true;
    private static final String TAG = "BluetoothPacket";

    // default power setting output packet setting
    public static final byte[] OUT_POWER_SETTING =new byte[]{
            0x59, 0x40, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x01, (byte) 0xC4, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00};

    public class ID {
        public static final byte IN_INVENTORY_RSSI = 0x44;
        public static final byte IN_RESPONSE = 0x58;
        public static final byte IN_BATT_INFO = 0x67;
        public static final byte IN_RFID_ON = 0x14;
        public static final byte IN_RFID_OFF = 0x15;
        public static final byte IN_BARCODE_ON = 0x12;
        public static final byte IN_BARCODE_OFF = 0x13;
        public static final byte IN_READ_BARCODE = 0x2A;
        /**
         * IN_SETTING_POWER_TX and IN_POWER_TX hold the same value 0x1D, so the two names cannot be
         * told apart by value.
         */
        public static final byte IN_SETTING_POWER_TX = 0x1D;
        public static final byte IN_POWER_TX = 0x1D;
        public static final byte IN_POWER_OFF = 0x23;
        public static final byte IN_SELECT_TAG = 0x34;
        public static final byte IN_WRITE_TO_TAG = 0x36;
        public static final byte IN_READ_FROM_TAG = 0x38;
        public static final byte IN_FIRM_HARDW_ID = 0x11;
        public static final byte IN_SETTING_POWER_RX = 0x5A;
        public static final byte IN_TAG_ACCESS = 0x6C;
    }

    /**
     * Four-byte inventory request: byte 1 is taken from buff.length, so it reads 4, byte 2 asks
     * for one RSSI byte, and byte 3 stays zero.
     */
    public static byte[] getOutInventoryRssi() {
        byte[] buff = new byte[4];
        buff[0] = (byte) 0x43;
        buff[1] = (byte) buff.length;
        buff[2] = (byte) 1; // rssi byte count

        return buff;
    }

    /**
     * Builds a frame in the shape of an incoming inventory/RSSI frame rather than an outgoing
     * command: ID IN_INVENTORY_RSSI, length 6, bytes 2 to 4 zero and 0x01 in the last byte.
     */
    public static byte[] getInReadFail() {
        byte[] buff = new byte[6];
        buff[0] = ID.IN_INVENTORY_RSSI;
        buff[1] = (byte) buff.length;
        buff[5] = (byte) 0x01;

        return buff;
    }

    /**
     * Returns six 0x99 bytes; byte 1 is 0x99 as well, so unlike the other frames it carries no
     * length.
     */
    public static byte[] getInNowBuffering() {
        byte[] buff = new byte[6];
        buff[0] = (byte) 0x99;
        buff[1] = (byte) 0x99;
        buff[2] = (byte) 0x99;
        buff[3] = (byte) 0x99;
        buff[4] = (byte) 0x99;
        buff[5] = (byte) 0x99;


        return buff;
    }


    public static byte[] getOutReaderOff() {
        Log.i("TAG", "UTAREX FINISH APP ");

        // The length byte is written as the literal 0x05, which matches the array size; bytes 2 to
        // 4 stay zero.
        byte[] buff = new byte[5];
        buff[0] = (byte) 0x69;
        buff[1] = (byte) 0x05;

        return buff;
    }

    /**
     * Four-byte battery request; only the command and length bytes are set.
     */
    public static byte[] getOutBatteryInfo() {
        byte[] buff = new byte[4];
        buff[0] = (byte) 0x65;
        buff[1] = (byte) 0x04;

        return buff;
    }

    /**
     * The barcode on and off frames differ only in the command byte (0x29 here, 0x28 for off);
     * both carry 0x01 in byte 2.
     */
    public static byte[] getOutBarcodeScanOn() {
        byte[] buff = new byte[4];
        buff[0] = (byte) 0x29;
        buff[1] = (byte) 0x04;
        buff[2] = (byte) 0x01;

        return buff;
    }

    public static byte[] getOutBarcodeScanOff() {
        byte[] buff = new byte[4];
        buff[0] = (byte) 0x28;
        buff[1] = (byte) 0x04;
        buff[2] = (byte) 0x01;

        return buff;
    }


    public enum OutAccessMemoryType {
        TID, USER, RESERVED,USER_READ_FROM_TAG
    }

    /**
     * Nine-byte memory-access frame whose bytes 2 and 3 are chosen by type: TID gives 02 00, USER
     * gives 03 00, RESERVED gives 00 00 and USER_READ_FROM_TAG gives 03 1D. A null type matches no
     * branch and leaves both bytes zero, which is the same frame as RESERVED.
     */
    public static byte[] getOutAccessMemory(OutAccessMemoryType type) {
        byte[] buff = new byte[9];
        buff[0] = (byte) 0x37;
        buff[1] = (byte) 0x09;

      
        if (type == OutAccessMemoryType.TID) {
            buff[2] = (byte) 0x02; 
    		buff[3] = 0x0;
            
        } else if(type == OutAccessMemoryType.USER) {
        	
        	buff[2] = (byte) 0x03; 
    		buff[3] = 0x0;
           
            
        }else if(type == OutAccessMemoryType.RESERVED) {
            
        	buff[2] = (byte) 0x0; 
    		buff[3] = 0x0;
        }else if(type == OutAccessMemoryType.USER_READ_FROM_TAG) {
            
        	buff[2] = (byte) 0x03; 
    		buff[3] = 0x1D;
        }
    
        return buff;
    }


    /**
     * Returns a fresh 64-byte select frame. A fixed template of header, mask and trailer bytes is
     * written first, and the EPC copy then overwrites it starting at index 3, so the copy must
     * come after the template.
     */
    public static byte[] getOutSelectTag(byte[] rfid, byte len) {


        Log.e(TAG, "---- SELECT FRAME LENGTH ==== [" + Integer.toHexString(len) +
                "]");

        byte[] buff1 = new byte[64];

        buff1[0] = (byte) 0x33;
        buff1[1] = (byte) buff1.length;
        buff1[2] = (byte) 0x0C;

        buff1[3] = (byte) 0x77;
        buff1[4] = (byte) 0x77;

        buff1[5] = (byte) 0xD0;
        buff1[6] = (byte) 0xD0;
        buff1[7] = (byte) 0xD0;
        buff1[8] = (byte) 0xD0;
        buff1[9] = (byte) 0xD0;
        buff1[10] = (byte) 0xD0;

        buff1[13] = (byte) 0xD0;
        buff1[14] = (byte) 0xD0;

        //MASK
        buff1[16] = (byte) 0x50;
        buff1[17] = (byte) 0x90;
        buff1[18] = (byte) 0xA0;
        buff1[19] = (byte) 0x04;

        buff1[20] = (byte) 0x70;
        buff1[21] = (byte) 0x90;
        buff1[22] = (byte) 0xA0;
        buff1[23] = (byte) 0x04;

        buff1[24] = (byte) 0x90;
        buff1[25] = (byte) 0x90;
        buff1[26] = (byte) 0xA0;
        buff1[27] = (byte) 0x04;

        buff1[28] = (byte) 0xB0;
        buff1[29] = (byte) 0x90;
        buff1[30] = (byte) 0xA0;
        buff1[31] = (byte) 0x04;

        buff1[32] = (byte) 0xD0;
        buff1[33] = (byte) 0x90;
        buff1[34] = (byte) 0xA0;
        buff1[35] = (byte) 0x04;

        buff1[36] = (byte) 0xF0;
        buff1[37] = (byte) 0x90;
        buff1[38] = (byte) 0xA0;
        buff1[39] = (byte) 0x04;

        buff1[40] = (byte) 0x10;
        buff1[41] = (byte) 0x91;
        buff1[42] = (byte) 0xA0;
        buff1[43] = (byte) 0x04;

        buff1[44] = (byte) 0x30;
        buff1[45] = (byte) 0x91;
        buff1[46] = (byte) 0xA0;
        buff1[47] = (byte) 0x04;

        buff1[48] = (byte) 0x50;
        buff1[49] = (byte) 0x91;
        buff1[50] = (byte) 0xA0;
        buff1[51] = (byte) 0x04;


        buff1[52] = (byte) 0x6F;


        buff1[54] = (byte) 0x6C;

        buff1[56] = (byte) 0x6C;
        buff1[58] = (byte) 0x48;
        buff1[60] = (byte) 0x61;
        buff1[62] = (byte) 0x6E;


        // copy the EPC (frame length minus 11 header bytes) starting at index 3
        for (int i = 0; i < len - 11; i++) {
            // The copy count is len minus 11, so rfid must hold at least that many bytes. With len
            // 0x17 (23) it copies 12 bytes into indices 3 to 14, replacing the 0x77 and 0xD0
            // template bytes there. A len of 11 or less copies nothing, and because len is a
            // signed byte, values from 0x80 up are negative and also copy nothing.
            buff1[i + 3] = rfid[i];

        }

        Log.e(TAG, "---- SELECT selectTagPacket ==== [" + java.util.Arrays.toString(buff1) + "]");

        return buff1;
    }

    public enum PowerMode {
        READ, WRITE
    }

    /**
     * Writes into the shared OUT_POWER_SETTING array and returns that same array, so a later call
     * to this method or to getOutRxPowerSetting changes a frame already handed out. WRITE sets
     * bytes 12 and 13 to 01 C4, which are the array's starting values. Any other mode, null
     * included, sets them to 01 88.
     */
    public static byte[] getOutPowerSet(PowerMode mode) {
        byte[] buff = OUT_POWER_SETTING;
        if (mode == PowerMode.WRITE) {
            buff[12] = (byte) 0x01;
            buff[13] = (byte) 0xC4;
        } else {
            buff[12] = (byte) 0x01;
            buff[13] = (byte) 0x88;
        }

        return buff;
    }

    /**
     * Changes only byte 13 of the shared OUT_POWER_SETTING array, so byte 12 keeps whatever
     * getOutPowerSet last left there (0x01 on every path shown). Levels 0 to 7 map to rising
     * values from 0xA6 to 0xCA; for example, pwrNum 3 gives 0xB3. Any other number, negative ones
     * included, falls to 0xC4, the same as level 6.
     */
    public static byte[] getOutRxPowerSetting(int pwrNum) {
        byte[] buff;
        buff = OUT_POWER_SETTING;

        switch (pwrNum)
        {
            case 0:
                buff[13] = (byte) 0xA6;
                break;
            case 1:
                buff[13] = (byte) 0xAC;
                break;
            case 2:
                buff[13] = (byte) 0xB0;
                break;
            case 3:
                buff[13] = (byte) 0xB3;
                break;
            case 4:
                buff[13] = (byte) 0xB9;
                break;
            case 5:
                buff[13] = (byte) 0xBF;
                break;
            case 6:
                buff[13] = (byte) 0xC4;
                break;
            case 7:
                buff[13] = (byte) 0xCA;
                break;
            default:
                buff[13] = (byte) 0xC4;
        }

        return buff;
    }


    /**
     * Two-byte read request whose length byte equals the array size, as in getFirm_HD_ID.
     */
    public static byte[] getOutRxPowerRead() {
        return new byte[]{
                (byte) 0x57, 0x02};
    }

    /**
     * Six-byte frame that carries the caller's pwrNum unchanged at index 3 between fixed bytes; no
     * range check is applied here.
     */
    public static byte[] getOutTxPowerSetting(byte pwrNum) {
        return new byte[]{
                0x1A, 0x06, 0x15, pwrNum, 0x3F, 0x48};
    }

    /**
     * Three-byte read request that uses the same 0x15 parameter byte as the TX setting frame.
     */
    public static byte[] getOutTxPowerRead() {
        return new byte[]{
                0x1C, 0x03, 0x15};
    }

    public static byte[] getFirm_HD_ID() {
        return new byte[]{
                (byte) 0x10, (byte) 0x02};
    }


    /**
     * Built like getOutSelectTag but with command 0x35: fixed header bytes, a 0x99 fill at indices
     * 9 to 20 and a fixed trailer. The EPC copy starts at index 9.
     */
    public static byte[] getOutWriteTag(byte[] rfid, byte len) {
        Log.e(TAG, "---- WEITE FRAME LENGTH ==== [" + Integer.toHexString(len) +
                "]");

        byte[] buff1 = new byte[64];

        buff1[0] = (byte) 0x35;
        buff1[1] = (byte) buff1.length;
        buff1[2] = (byte) 0x01;

        buff1[3] = (byte) 0x02;

        buff1[8] = (byte) 0x06;

        buff1[9] = (byte) 0x99;
        buff1[10] = (byte) 0x99;
        buff1[11] = (byte) 0x99;
        buff1[12] = (byte) 0x99;
        buff1[13] = (byte) 0x99;
        buff1[14] = (byte) 0x99;
        buff1[15] = (byte) 0x99;
        buff1[16] = (byte) 0x99;
        buff1[17] = (byte) 0x99;
        buff1[18] = (byte) 0x99;
        buff1[19] = (byte) 0x99;
        buff1[20] = (byte) 0x99;


        buff1[21] = (byte) 0x41;
        buff1[22] = (byte) 0x41;
        buff1[23] = (byte) 0x41;
        buff1[24] = (byte) 0x7A;

        buff1[28] = (byte) 0xF8;
        buff1[29] = (byte) 0x4D;
        buff1[30] = (byte) 0xA0;

        buff1[32] = (byte) 0x51;
        buff1[34] = (byte) 0x72;
        buff1[36] = (byte) 0x66;
        buff1[38] = (byte) 0x65;
        buff1[40] = (byte) 0x50;
        buff1[42] = (byte) 0x72;
        buff1[44] = (byte) 0x6F;
        buff1[46] = (byte) 0x74;
        buff1[48] = (byte) 0x6F;
        buff1[50] = (byte) 0x63;
        buff1[52] = (byte) 0x6F;
        buff1[54] = (byte) 0x6C;
        buff1[56] = (byte) 0x6C;
        buff1[58] = (byte) 0x48;
        buff1[60] = (byte) 0x61;
        buff1[62] = (byte) 0x6E;


        for (int i = 0; i < len - 11; i++) {
            // Copies len minus 11 bytes. With len 23, the 12 EPC bytes land exactly on indices 9
            // to 20 and replace the whole 0x99 fill, while a shorter EPC leaves the tail of the
            // fill in place.
            buff1[i + 9] = rfid[i];
        }

        Log.e(TAG, "---- WEITE outWriteTag ==== [" + Util.getHexString(buff1) + "]");

        return buff1;
    }

    /**
     * Builds a 64-byte user-memory write frame that carries 16 bytes of rfid at indices 9 to 24;
     * an rfid shorter than 16 bytes throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] getOutWriteUser(byte[] rfid, int index) {


        byte[] buff1 = new byte[64];


        buff1[0] = (byte) 0x35;
        buff1[1] = (byte) buff1.length;
        buff1[2] = (byte) 0x03;
        buff1[3] = (byte) 0x00;

        buff1[8] = (byte) 0x08;


        buff1[9] = (byte) 0x99;
        buff1[10] = (byte) 0x99;
        buff1[11] = (byte) 0x99;
        buff1[12] = (byte) 0x99;
        buff1[13] = (byte) 0x99;
        buff1[14] = (byte) 0x99;
        buff1[15] = (byte) 0x99;
        buff1[16] = (byte) 0x99;
        buff1[17] = (byte) 0x99;
        buff1[18] = (byte) 0x99;
        buff1[19] = (byte) 0x99;
        buff1[20] = (byte) 0x99;

        buff1[22] = (byte) 0x7A;
        buff1[24] = (byte) 0x7A;


        buff1[28] = (byte) 0xF8;
        buff1[29] = (byte) 0x4D;
        buff1[30] = (byte) 0xA0;

        buff1[32] = (byte) 0x51;
        buff1[34] = (byte) 0x72;
        buff1[36] = (byte) 0x66;
        buff1[38] = (byte) 0x65;
        buff1[40] = (byte) 0x50;
        buff1[42] = (byte) 0x72;
        buff1[44] = (byte) 0x6F;
        buff1[46] = (byte) 0x74;
        buff1[48] = (byte) 0x6F;
        buff1[50] = (byte) 0x63;
        buff1[52] = (byte) 0x6F;
        buff1[54] = (byte) 0x6C;
        buff1[56] = (byte) 0x6C;
        buff1[58] = (byte) 0x48;
        buff1[60] = (byte) 0x61;
        buff1[62] = (byte) 0x6E;



        // index selects the start offset in byte 3 as index times 8: 1 gives 0x08, 2 gives 0x10
        // and 3 gives 0x18. Any other index leaves the 0x00 set above.
        if(index == 0)
        {
            buff1[3] = (byte) 0x00;
        }
        else if(index == 1)
        {
            buff1[3] = (byte) 0x08;
        }
        else if(index == 2)
        {
            buff1[3] = (byte) 0x10;
        }
        else if(index == 3)
        {
            buff1[3] = (byte) 0x18;
        }

        // The fixed 16-byte copy overwrites the whole 0x99 fill and the 0x7A bytes at indices 22
        // and 24.
        for (int i = 0; i < 16; i++) {
            buff1[i + 9] = rfid[i];
        }

        // Builds a hex dump of all 64 bytes for the log, with one Util.getHexString call per byte.
        StringBuilder sb = new StringBuilder();
        for(int i=0 ; i< 64 ; i++)
        {
            sb.append(Util.getHexString(buff1[i]));
        }

        Log.e(TAG, "UTAREX writeuser = " + sb.toString());


        return buff1;
    }

}
