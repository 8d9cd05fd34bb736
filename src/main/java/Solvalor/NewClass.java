/*
 * Shows that a static method given an object reference changes that object's own field, so main
 * prints the replaced message.
 */
package Solvalor;

import java.util.Vector;

public class NewClass {
	int iValue;
	float fValue;
	Vector v;
	String sMessage;
	
	public NewClass() {
		iValue = 0;
		fValue = 0.0f;
		v = new Vector();
		sMessage = "This is message";
	}
	void setMsg(String sMsg) {
		sMessage = sMsg;
	}
	String getMsg() {
		return sMessage;
	}

	/**
	 * Works on the caller's object, so the caller sees the new message.
	 */
	static void update(NewClass obj, String sNewMsg) {
		obj.setMsg(sNewMsg);
	}
	
	public static void main(String[] args) {
		NewClass ob = new NewClass();
		NewClass.update(ob, "This is new message");
		System.out.println(ob.getMsg());
	}	
}
