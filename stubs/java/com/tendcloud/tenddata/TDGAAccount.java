/*
 * Stand-in for the TalkingData SDK's account: each call is written to the Android log in place of
 * being sent (see TalkingDataGA).
 */
package com.tendcloud.tenddata;

public class TDGAAccount {
	public enum AccountType {
		ANONYMOUS, REGISTERED, THIRD_PARTY
	}

	public enum Gender {
		UNKNOWN, MALE, FEMALE
	}

	private final String mId;

	private TDGAAccount(String id) {
		mId = id;
	}

	public static TDGAAccount setAccount(String id) {
		TalkingDataGA.log("setAccount", id);
		return new TDGAAccount(id);
	}

	public void setAccountType(AccountType type) {
		TalkingDataGA.log("setAccountType", mId, type);
	}

	public void setLevel(int level) {
		TalkingDataGA.log("setLevel", mId, level);
	}

	public void setGender(Gender gender) {
		TalkingDataGA.log("setGender", mId, gender);
	}

	public void setAge(int age) {
		TalkingDataGA.log("setAge", mId, age);
	}

	public void setGameServer(String gameServer) {
		TalkingDataGA.log("setGameServer", mId, gameServer);
	}
}
