/*
 * Carries one account-detail reply as plain string fields plus a list of SUBPACKSBean rows, each
 * row again a set of string fields. Both the outer class and the nested row type implement
 * Serializable, so the whole object can go through Java serialization as long as the list instance
 * it holds is serializable too. No field is checked or converted; values are stored and returned
 * exactly as set.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding, removing or
 * renaming a field changes it and copies serialized before the change no longer read back.
 */
public class AccountDetailBean implements Serializable {
	private String RETCODE;
	private String KEYTYPE;
	private String CUSTID;
	private String NAME;
	/**
	 * COUNT is kept as text and nothing here ties it to the size of SUBPACKS, so read both rather
	 * than trusting one to stand in for the other.
	 */
	private String COUNT;
	private String RTN_IND;
	private String RETMSG;
	/**
	 * Stays null until setSUBPACKS is called, so callers that iterate it must handle that case.
	 */
	private List<SUBPACKSBean> SUBPACKS;

	public String getRETCODE() {
		return RETCODE;
	}

	public void setRETCODE(String RETCODE) {
		this.RETCODE = RETCODE;
	}

	public String getKEYTYPE() {
		return KEYTYPE;
	}

	public void setKEYTYPE(String KEYTYPE) {
		this.KEYTYPE = KEYTYPE;
	}

	public String getCUSTID() {
		return CUSTID;
	}

	public void setCUSTID(String CUSTID) {
		this.CUSTID = CUSTID;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String NAME) {
		this.NAME = NAME;
	}

	public String getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(String COUNT) {
		this.COUNT = COUNT;
	}

	public String getRTN_IND() {
		return RTN_IND;
	}

	public void setRTN_IND(String RTN_IND) {
		this.RTN_IND = RTN_IND;
	}

	public String getRETMSG() {
		return RETMSG;
	}

	public void setRETMSG(String RETMSG) {
		this.RETMSG = RETMSG;
	}

	public List<SUBPACKSBean> getSUBPACKS() {
		return SUBPACKS;
	}

	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through
	 * getSUBPACKS.
	 */
	public void setSUBPACKS(List<SUBPACKSBean> SUBPACKS) {
		this.SUBPACKS = SUBPACKS;
	}

	/**
	 * Static nested, so rows can be built without an AccountDetailBean instance; it has its own
	 * Serializable marker because serializing the list also serializes each element.
	 */
	public static class SUBPACKSBean implements Serializable {
		private String CARDNBR;
		private String OPENDATE; //开户时间
		private String CD_STAT; //状态
		private String FRZ_STAT; //冻结状态
		private String PINLOS_CD; //挂失
		private String PRODUCT;
		private String PRO_DESC; //帐号描述
		private String USNO; //用户号
		private String MO_PHONE; //移动电话号码
		private String BRNCH; //网点名称
		private String OPENBRNO;
		private String CLASSCODE; //帐号等级
		private String SIGCARD; //银行卡签约状态
		private String A_LEVEL; //账户实名等级

		public String getCARDNBR() {
			return CARDNBR;
		}

		public void setCARDNBR(String CARDNBR) {
			this.CARDNBR = CARDNBR;
		}

		public String getOPENDATE() {
			return OPENDATE;
		}

		public void setOPENDATE(String OPENDATE) {
			this.OPENDATE = OPENDATE;
		}

		public String getCD_STAT() {
			return CD_STAT;
		}

		public void setCD_STAT(String CD_STAT) {
			this.CD_STAT = CD_STAT;
		}

		public String getFRZ_STAT() {
			return FRZ_STAT;
		}

		public void setFRZ_STAT(String FRZ_STAT) {
			this.FRZ_STAT = FRZ_STAT;
		}

		public String getPINLOS_CD() {
			return PINLOS_CD;
		}

		public void setPINLOS_CD(String PINLOS_CD) {
			this.PINLOS_CD = PINLOS_CD;
		}

		public String getPRODUCT() {
			return PRODUCT;
		}

		public void setPRODUCT(String PRODUCT) {
			this.PRODUCT = PRODUCT;
		}

		public String getPRO_DESC() {
			return PRO_DESC;
		}

		public void setPRO_DESC(String PRO_DESC) {
			this.PRO_DESC = PRO_DESC;
		}

		public String getUSNO() {
			return USNO;
		}

		public void setUSNO(String USNO) {
			this.USNO = USNO;
		}

		public String getMO_PHONE() {
			return MO_PHONE;
		}

		public void setMO_PHONE(String MO_PHONE) {
			this.MO_PHONE = MO_PHONE;
		}

		public String getBRNCH() {
			return BRNCH;
		}

		public void setBRNCH(String BRNCH) {
			this.BRNCH = BRNCH;
		}

		public String getOPENBRNO() {
			return OPENBRNO;
		}

		public void setOPENBRNO(String OPENBRNO) {
			this.OPENBRNO = OPENBRNO;
		}

		public String getCLASSCODE() {
			return CLASSCODE;
		}

		public void setCLASSCODE(String CLASSCODE) {
			this.CLASSCODE = CLASSCODE;
		}

		public String getSIGCARD() {
			return SIGCARD;
		}

		public void setSIGCARD(String SIGCARD) {
			this.SIGCARD = SIGCARD;
		}

		public String getA_LEVEL() {
			return A_LEVEL;
		}

		public void setA_LEVEL(String A_LEVEL) {
			this.A_LEVEL = A_LEVEL;
		}
	}
}
