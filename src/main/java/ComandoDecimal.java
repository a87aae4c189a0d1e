import java.util.regex.Matcher;
import java.util.regex.Pattern;

import giovynet.serial.Com;

/**
 * Bytes escritos en decimal y separados por espacios, como [27 64].
 */
public class ComandoDecimal {

	/**
	 * @return true si cm son valores de 0 a 255 y se han enviado, false si no (y no se envía nada).
	 */
	public boolean ComanDecimal(String cm, Com com1) throws Exception {
		return enviar(cm, "([0-9]{1,3})", 10, com1);
	}

	/**
	 * Envía los valores de cm sólo si todos siguen el patrón y caben en un byte.
	 * @param patron Expresión de un valor; su grupo 1 son las cifras.
	 * @param base Base de las cifras.
	 */
	protected boolean enviar(String cm, String patron, int base, Com com1) throws Exception {
		String[] valores = cm.split(" +");
		int[] bytes = new int[valores.length];
		for(int i=0;i<valores.length;i++){
			Matcher m = Pattern.compile(patron).matcher(valores[i]);
			if(!m.matches()) return false;
			bytes[i]=Integer.parseInt(m.group(1), base);
			if(bytes[i]>255) return false;
		}
		for(int b : bytes) com1.sendSingleData(b);
		return true;
	}
}
