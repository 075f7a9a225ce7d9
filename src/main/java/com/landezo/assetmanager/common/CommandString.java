/*
 * Maps protocol command names to string constants and turns numeric result codes into user
 * messages in Korean. Nothing here holds state: the command constants are plain strings, and
 * ErrMeg and intErrMeg are independent lookups over two separate code tables, so a caller must
 * pick the table that matches where its code came from.
 */
package com.landezo.assetmanager.common;

public class CommandString
{
	/**
	 * MC 로그인
	 */
	public final static String MC_CMD_LOGIN		    = "CMD_LOGIN";		
	/**
	 * MC 로그아웃
	 */
	public final static String MC_CMD_LOGOUT	    = "CMD_LOGOUT";          
	/**
	 * MC 네트워크 오류일시 재연경시도
	 */
	public final static String MC_CMD_RECONNECT		= "CMD_RECONNECT";        
	/**
	 * 사용자 암호 변경
	 */
	public final static String MC_CMD_PW_CHANGE		= "CMD_PW_CHANGE";        
	/**
	 * 지점 검색
	 */
	public final static String MC_CMD_SITE_SEARCH		= "CMD_SITE_SEARCH";   
	/**
	 * 사용자가 보유한 지점리스트를 서버에서 가져온다
	 */
	public final static String MC_CMD_HOST_SITE		= "CMD_HOST_SITE";   
	/**
	 * Unlike its neighbours this value is a relative HTTP page path, not a CMD_ word, so it does
	 * not follow the naming rule above.
	 */
	public final static String MC_HTTP_SERVER_SITE		= "Enterprise.View/BarcodeProcessor.aspx";                     
	/**
	 * 호스트 검색
	 */
	public final static String MC_CMD_HOST_SEARCH	= "CMD_HOST_SEARCH";       
	/**
	 * 명령이 없을때  
	 */
	public final static String MC_CMD_NO_DATA		= "CMD_NO_DATA";         
	public final static String MC_CMD_SYMP_SMALL    = "CMD_SYMP_SMALL";    
	public final static String MC_CMD_SYMP_LARGE    = "CMD_SYMP_LARGE";
	public final static String MC_CMD_SYMPNOTE      = "CMD_SYMPNOTE";
	
	/**
	 * Returns the message for a one-byte result code, and any code not listed, including 0x00,
	 * falls to the generic other-error text. The switch unboxes the Byte, so passing null throws
	 * NullPointerException instead of reaching the default.
	 */
	public static String ErrMeg(final Byte bytes)
	{
		String msg;

		switch(bytes)
		{
			case 0x01:
				msg = "명령구문 이상.";
				break;
			case 0x03:
				msg = "이미 처리 되었습니다.";
				break;
			case 0x05:
				msg = "명령수행도중 에러 발생.";
				break;
			case 0x07:
				msg = "준비되지 않은 명령.";
				break;
				
			case 0x08:
				msg = "사용자아이디가 존재하지 않습니다";
				break;
				
			case 0x09:
				msg = "해당 리스트가 없습니다.";
				break;
			case 0x0E:
				msg = "HTTP 오류";
				break;
			case 0x0F:
				msg = "HTTP SERVER SESSION ERROR.";
				break;
			case 0x10:
				msg = "단말기 소프트웨어 버전 upgrade";
				break;
			case 0x11:
				msg = "해당 ID가 없습니다.";
				break;
			case 0x13:
				msg = "PW가 틀립니다.";
				break;
			case 0x14:
				msg = "단말기 전화 정보가 틀림";
				break;
			case 0x15:
				msg = "단말기 사용자가 본인이 아님";
				break;
			case 0x17:
				msg = "운행일자가 오늘 이후 입니다.";
				break;
			case 0x19:
				msg = "운행일자가 최종입력한 날자 이전 입니다.";
				break;
			case 0x1B:
				msg = "오늘 최종 km가 현재 입력한 최종 KM보다 작습니다.";
				break;
			case 0x1D:
				msg = "방문 Site 내역이 없다.(간접업무내역을 입력)";
				break;
			case 0x1F:
				msg = "같은 이름의 동일 싸이트가 있을때";
				break;
			case 0x21:
				msg = "존재하지 않는 사번입니다.";
				break;
			case 0x23:
				msg = "스케쥴 시간이 중복 됨";
				break;
			case 0x31:
				msg = "이미 접수된 Case.";
				break;
			case 0x41:
				msg = "이동할 수 없는 사이트";
				break;
			case 0x42:
				msg = "기번이 숫자만 가능";
				break;
			case 0x43:
				msg = "이미 존재하는 기번";
				break;
			case 0x51:
				msg = "미처리로 저장된 내역이 존재.";
				break;
			case 0x61:
				msg = "개인 저장소(KITBIN) 가 존재하지 않습니다.";
				break;
			case 0x62:
				msg = "부품번호에 해당되는 부품이 LGC에 존재하지 않습니다.";
				break;
			case 0x63:
				msg = "부품번호에 해당되는 자재가 등록되지 않았습니다.";
				break;
			case 0x64:
				msg = "설치기기 정보가 존재하지 않습니다.";
				break;
			case 0x65:
				msg = "계약정보가 존재하지 않습니다.";
				break;
			default:
				msg = "기타오류";
				break;
		}
		return msg;
	}
	
	/**
	 * A second, separate code table taking an int. Unlike ErrMeg it has a success text for 0x0,
	 * and a code found in both tables reads differently: 0x51 gives a pending-record message from
	 * ErrMeg but an already-inspected-barcode message here.
	 */
	public static String intErrMeg(final int bytes)
	{
		// Prints every code to standard output before the lookup, on each call.
		System.out.println("bytes="+bytes);
		String msg;

		switch(bytes)
		{
			case 0x0:
				msg = "정상처리 되었습니다.";
				break;
				
			case 0x46:
				msg = "시스템에서 요청 내역 수신 처리 중 에러가 발생하였습니다.";
				break;
			case 0x47:
				msg = "시스템에서 요청 내역 처리 중 에러가 발생하였습니다.";
				break;
			case 0x48:
				msg = "바코드에 해당하는 기기가 존재하지 않습니다.";
				break;
			case 0x49:
				msg = "영업점코드(환코드)에 해당하는 영업점이 존재하지 않습니다.";
				break;
			case 0x4a:
				msg = "해당 영업점에 바코드에 해당하는 기기가 존재하지 않습니다.";
				break;
			case 0x4b:
				msg = "바코드에 해당하는 기기가 전배상태가 아닙니다";
				break;
			case 0x4c:
				msg = "영업점에 해당 기번이 이미 존재합니다.";
				break;
			case 0x4d:
				msg = "바코드에 해당하는 기기가 운영중인 상태입니다.";
				break;
			case 0x4e:
				msg = "바코드에 해당하는 기기의 운영상태를 확인해 주십시오.";
				break;
			case 0x4f:
				msg = "해당월에 점검대상 기기가 없습니다.";
				break;
			case 0x50:
				msg = "정기점검 결과값이 잘못되었습니다.";
				break;
			case 0x51:
				msg = "이미 정기점검 완료된 바코드 입니다.";
				break;
			case 0x62:
				msg = "전문오류입니다.";
				break;
			// Any other int, including negative values and codes that only ErrMeg knows such as
			// 0x13, ends here with the generic text, which has a space that ErrMeg's default
			// lacks.
			default:
				msg = "기타 오류";
			break;
		}
		return msg;
	}
}
