/*
 * Defines fixed numeric codes as char and int constants, in groups of command codes, error codes,
 * a page path and an NH_ series. Values repeat across groups. For example MC_CMD_LOGIN and
 * ERR_INVALID_CLIENTDATA are both 1, so a code's meaning depends on which group it is compared
 * against.
 */
package com.landezo.assetmanager.common;

public class CommandCode {
	/**
	 * Odd values 1 to 9, then consecutive values 10 to 15. MC_CMD_NO_DATA shares 9 with
	 * ERR_COMMON_NODATA.
	 */
	public static final char MC_CMD_LOGIN = (char) 1;
	public static final char MC_CMD_RECONNECT = (char) 3;
	public static final char MC_CMD_LOGOUT = (char) 5;
	public static final char MC_CMD_PW_CHANGE = (char) 7;
	public static final char MC_CMD_NO_DATA = (char) 9;
	public static final char MC_CMD_HOST_SITE = (char) 10;
	public static final char MC_CMD_SYMP_LARGE = (char) 11;
	public static final char MC_CMD_SYMP_SMALL = (char) 12;
	public static final char MC_CMD_SYMPNOTE = (char) 13;
	public static final char MC_CMD_SITE_SEARCH = (char) 14;
	public static final char MC_CMD_HOST_SEARCH = (char) 15;

	/**
	 * No other constant in this class uses 64.
	 */
	public static final char SOCKET_ERRORCODE = (char) 64;

	/**
	 * Error codes are not in numeric order. Most are odd, but 8, 20, 66 and the 100-range values
	 * are not.
	 */
	public static final char ERR_INVALID_CLIENTDATA = (char) 1;
	public static final char ERR_ALREADY_EXISTED = (char) 49;
	public static final char ERR_ALREADY_PROCESSED = (char) 3;
	public static final char ERR_PROCESS_SERVERDATA = (char) 5;
	public static final char ERR_DATA_NOT_FOUND = (char) 7;
	public static final char ERR_LOGIN_IDNOTFOUND = (char) 8;
	public static final char ERR_COMMON_NODATA = (char) 9;
	public static final char ERR_CO_INFO_NOT_FOUND = (char) 101;
	public static final char ERR_EQ_NOT_FOUND = (char) 100;
	public static final char ERR_ALREADY_TIME = (char) 113;
	public static final char ERR_ALREAD_LOG = (char) 81;
	/**
	 * Together with ERR_QUICK_ERR_CODE_1 to 3 (102 to 104), ERR_EQ_NOT_FOUND (100) and
	 * ERR_CO_INFO_NOT_FOUND (101), every value from 100 to 111 is taken.
	 */
	public static final char ERR_PART_ERR_CODE_1 = (char) 105;
	public static final char ERR_PART_ERR_CODE_2 = (char) 106;
	public static final char ERR_PART_ERR_CODE_3 = (char) 107;
	public static final char ERR_PART_ERR_CODE_4 = (char) 108;
	public static final char ERR_PART_ERR_CODE_5 = (char) 109;
	public static final char ERR_PART_ERR_CODE_6 = (char) 110;
	public static final char ERR_PART_ERR_CODE_7 = (char) 111;
	public static final char ERR_QUICK_ERR_CODE_1 = (char) 102;
	public static final char ERR_QUICK_ERR_CODE_2 = (char) 103;
	public static final char ERR_QUICK_ERR_CODE_3 = (char) 104;
	/**
	 * ERR_HTTP_CONNECT and ERR_NO_SESSION share 14 and 15 with MC_CMD_SITE_SEARCH and
	 * MC_CMD_HOST_SEARCH.
	 */
	public static final char ERR_HTTP_CONNECT = (char) 14;
	public static final char ERR_VERSION_UPGRADE = (char) 16;
	public static final char ERR_INVALID_USERID = (char) 17;
	public static final char ERR_NO_SESSION = (char) 15;
	public static final char ERR_INVALID_PASSWORD = (char) 19;
	public static final char ERR_INVALID_TEL_NO = (char) 20;
	public static final char ERR_INVALID_USER = (char) 21;
	public static final char ERR_OD_BEFORE_DATE = (char) 25;
	public static final char ERR_OVERLAP_TIME = (char) 35;
	public static final char ERR_OD_AFTER_TODAY = (char) 23;
	public static final char ERR_OD_LOWER_KM = (char) 27;
	public static final char ERR_OD_NO_HISTORY = (char) 29;
	public static final char ERR_CANNOT_MOVE_SITE = (char) 65;
	public static final char ERR_NO_DIGIT_GIBUN = (char) 66;
	public static final char ERR_ALREADY_GIBUN = (char) 67;
	public static final char ERR_NOT_EXIST = (char) 33;
	public static final char ERR_OVERLAP_DATA = (char) 31;

	/**
	 * A relative path with no leading slash, so whatever it is joined to must supply the
	 * separator.
	 */
	public static final String MC_HTTP_SERVER_SITE = "common/MCaMasPDA.jsp";

	/**
	 * Most values here repeat an ERR_ code: 14 ERR_HTTP_CONNECT, 16 ERR_VERSION_UPGRADE, 65
	 * ERR_CANNOT_MOVE_SITE, 100 ERR_EQ_NOT_FOUND. NH_20 (32), NH_61 (97), NH_62 (98) and NH_63
	 * (99) match none.
	 */
	public static final char NH_0e = (char) 14;
	public static final char NH_0f = (char) 15;
	public static final char NH_3 = (char) 3;
	public static final char NH_5 = (char) 5;
	public static final char NH_7 = (char) 7;
	public static final char NH_8 = (char) 8;
	public static final char NH_9 = (char) 9;
	public static final char NH_1 = (char) 1;
	public static final char NH_10 = (char) 16;
	public static final char NH_11 = (char) 17;
	public static final char NH_13 = (char) 19;
	public static final char NH_14 = (char) 20;
	public static final char NH_15 = (char) 21;
	public static final char NH_41 = (char) 65;
	public static final char NH_17 = (char) 23;
	public static final char NH_1b = (char) 27;
	public static final char NH_19 = (char) 25;
	public static final char NH_1d = (char) 29;
	public static final char NH_1f = (char) 31;
	public static final char NH_20 = (char) 32;
	public static final char NH_21 = (char) 33;
	public static final char NH_23 = (char) 35;
	public static final char NH_65 = (char) 101;
	public static final char NH_64 = (char) 100;
	public static final char NH_63 = (char) 99;
	public static final char NH_62 = (char) 98;
	public static final char NH_61 = (char) 97;

	/**
	 * These match ERR_NO_DIGIT_GIBUN (66), ERR_ALREADY_GIBUN (67), ERR_ALREAD_LOG (81) and
	 * ERR_ALREADY_EXISTED (49).
	 */
	public static final char NH_42 = (char) 66;
	public static final char NH_43 = (char) 67;
	public static final char NH_51 = (char) 81; // 0x51
	public static final char NH_31 = (char) 49;

	/**
	 * These are int rather than char, but == with a char promotes the char, so NH_81 equals NH_51
	 * and NH_99 equals NH_63. NH_70 to NH_81 run consecutively from 70 to 81.
	 */
	public static final int NH_70 = 70; // 0x46
	public static final int NH_71 = 71; // 0x47
	public static final int NH_72 = 72; // 0x48
	public static final int NH_73 = 73; // 0x49
	public static final int NH_74 = 74; // 0x4a
	public static final int NH_75 = 75; // 0x4b
	public static final int NH_76 = 76; // 0x4c
	public static final int NH_77 = 77; // 0x4d
	public static final int NH_78 = 78; // 0x4e
	public static final int NH_79 = 79; // 0x4f
	public static final int NH_80 = 80; // 0x50
	public static final int NH_81 = 81; // 0x51
	/**
	 * Holds 98, the same value as NH_62.
	 */
	public static final int NH_82 = 98; // 0x62
	public static final int NH_99 = 99; // 0x63
	/**
	 * No char constant in this class has the value 0.
	 */
	public static final int NH_0 = 0;
}
