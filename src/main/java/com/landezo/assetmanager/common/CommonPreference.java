/*
 * Collects the string keys and option words for the app's settings as constants, so every reader
 * and writer of a setting shares one spelling. The class has no state or behaviour; the grouping
 * comments mark the area each key belongs to, and only the string values matter at run time.
 */
package com.landezo.assetmanager.common;

public class CommonPreference
{
	/**
	 * Private and empty so the class cannot be instantiated; all members are reached statically.
	 */
	private CommonPreference()
	{
		
	}
	// 네트워크 연결 상태 플래그
	public static final String PREF_NETWORK_CONNECTION           = "NETWORK_CONNECTION";

	// 업그레이드 시에 Network 연결 상태를 저장한다.
	public static final String PREF_NETWORK_CONNECTION_STATE     = "NETWORK_CONNECTION_STATE";
	
	
	/**
	 * Has no group comment; the value simply drops the PREF_ prefix, as most keys here do.
	 */
	public static final String PREF_SIGN_ENABLE                 = "SIGN_ENABLE";

	// 업그레이드 시작 전 업그레이드 중지할 것인지 물어 보는 플래그
	public static final String PREF_UPGRADE_QUESTION            = "VERSION_UPGRADE_QUESTION";

	// 업그레이드 시작 여부 플래그
	public static final String PREF_UPGRADE                     = "VERSION_UPGRADE";		
	
	// 사용자 연결 정보
	public static final String PREF_USED_CONNECTION_INFO         = "USED_CONNECTION_INFO";
	
	// 템플릿 추가 문구를 넣기 위한 플레그
	public static final String PREF_TEMPLATEINSERT         = "INIT_TEMPLATES_DATA";
	
	//템플릿 사용여부 처리
	public static final String PREF_TEMPLATES_ENABLE         = "TEMPLATES_ENABLE";

	// 로그인 ID 저장
	public static final String PREF_LOGIN_ID_SAVE                = "ID_SAVE";
	/**
	 * A key separate from ID_SAVE, so the saved ID and its checked flag are read and written
	 * independently.
	 */
	public static final String PREF_LOGIN_ID_SAVE_CHECKED        = "ID_SAVE_CHECKED";
	
	// 동기화 환경 설정부분 
	public static final String PREF_CONNECTION_INFO_SERVER_IP   = "CONNECTION_INFO_SERVER_IP";
	/**
	 * Port key paired with the IP key above; the gateway and FILEVIERER entries below repeat the
	 * same IP and port pairing.
	 */
	public static final String PREF_CONNECTION_INFO_SERVER_PORT = "CONNECTION_INFO_SERVER_PORT";
	
	// 게이트웨이 접속 설정부분
	public static final String PREF_CONNECTION_INFO_GATEWAY_IP   = "CONNECTION_INFO_GATEWAY_IP";
	public static final String PREF_CONNECTION_INFO_GATEWAY_PORT = "CONNECTION_INFO_GATEWAY_PORT";
	
	public static final String PREF_CONNECTION_INFO_FILEVIERER_IP   = "CONNECTION_INFO_FILEVIERER_IP";
	public static final String PREF_CONNECTION_INFO_FILEVIERER_PORT = "CONNECTION_INFO_FILEVIERER_PORT";
	
	// 메일 서버접속 설정부분
	public static final String PREF_CONNECTION_INFO_MAIL_SERVER_PORT   = "CONNECTION_INFO_MAIL_SERVER_PORT";
	
	/**
	 * Sits under the mail group comment but carries the CONNECTION_INFO_ prefix shared by the
	 * connection keys.
	 */
	public static final String PREF_CONNECTION_INFO_COMPANYID   = "CONNECTION_INFO_COMPANYID";
	
	/**
	 * Each DISPLAY_ value is its constant name without PREF_, except PREF_DISPLAY_ETC_1 to 3,
	 * whose values drop the underscore before the digit, as in DISPLAY_ETC1.
	 */
	public static final String PREF_DISPLAY_MPLAS    = "DISPLAY_MPLAS";
	public static final String PREF_DISPLAY_BOARD    = "DISPLAY_BOARD";
	public static final String PREF_DISPLAY_EMPLOYEE = "DISPLAY_EMPLOYEE";
	public static final String PREF_DISPLAY_SCHEDULE = "DISPLAY_SCHEDULE";
	public static final String PREF_DISPLAY_STORE    = "DISPLAY_STORE";
	public static final String PREF_DISPLAY_COMM     = "DISPLAY_COMM";
	
	//그룹웨어 디스플래이 부분
	public static final String PREF_DISPLAY_MAIL     = "DISPLAY_MAIL";
	public static final String PREF_DISPLAY_SUBMIT   = "DISPLAY_SUBMIT";
	public static final String PREF_DISPLAY_SETTING  = "DISPLAY_SETTING";
	public static final String PREF_DISPLAY_ETC_1    = "DISPLAY_ETC1";
	public static final String PREF_DISPLAY_ETC_2    = "DISPLAY_ETC2";
	public static final String PREF_DISPLAY_ETC_3    = "DISPLAY_ETC3";
	
	// 공통부분
	public static final String PREF_DISPLAY_FONT     = "DISPLAY_FONT";
	public static final String PREF_DISPLAY_SECURITY = "DISPLAY_SECURITY";
	
	/**
	 * Values here differ from the names, so the string to match is MAIL_SYNC, not
	 * MAIL_FIRST_MAIL_SYNC.
	 */
	public static final String PREF_MAIL_FIRST_MAIL_SYNC = "MAIL_SYNC";         // MAIL 최 초 동기화 완료 문자 
	public static final String PREF_MAIL_LAST_CREATE     = "MAIL_LAST_CREATE";   //LAST CREATE ID 
	public static final String PREF_MAIL_LAST_CREATE_DATE= "MAIL_LAST_CREATE_DATE";
	
	/**
	 * The only constant whose name lacks the PREF_ prefix; its value adds a trailing S.
	 */
	public static final String USER_PREFERENCE           = "USER_PREFERENCES";
    /**
     * From here to PREF_SETTING_TENMINUPGRADE the values are short option words such as HALFHOUR
     * or FIVE rather than echoes of the names; all six differ, so no two options compare equal.
     */
    public static final String PREF_SETTING_NOUPGRADE       = "NO_UPGRADE";

    public static final String PREF_SETTING_HALFHOURUPGRADE = "HALFHOUR";

    public static final String PREF_SETTING_HOURUPGRADE     = "HOUR";

    public static final String PREF_SETTING_QUARTERUPGRADE  = "QUARTER";

    public static final String PREF_SETTING_FIVEMINUPGRADE  = "FIVE";

    public static final String PREF_SETTING_TENMINUPGRADE   = "TEN";

    public static final String PREF_SETTING_UPDATEPEORID    = "UPDATEPEORID";

    /**
     * The value keeps the PREF_ prefix, unlike every other value in this class.
     */
    public static final String PREF_ELAND_SECURITY_AGREE     = "PREF_ELAND_SECURITY_AGREE";
    
    public static final String PREF_SETTING_MAILSHOWIMAGE    = "MAILSHOWIMAGE";
    
    /**
     * These values end in _ON and drop SETTING_NOTIFICATION_; SCHEDUAL is spelled as it stands, so
     * matches must use that exact text.
     */
    public static final String PREF_SETTING_NOTIFICATION_MAIL    = "MAIL_ON";
    public static final String PREF_SETTING_NOTIFICATION_SCHEDUAL    = "SCHEDUAL_ON";
}
