/*
 * Sustituto del puente con JavaScript que daba el plug-in de Java del navegador:
 * no hay página, así que la llamada que recibiría se escribe en la salida estándar,
 * como nombre(true, false, false).
 */
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {

	public static JSObject getWindow(Applet applet){
		return new JSObject();
	}

	public Object call(String nombre, Object[] args){
		String valores = Arrays.toString(args);
		System.out.println(nombre+"("+valores.substring(1, valores.length()-1)+")");
		return null;
	}
}
