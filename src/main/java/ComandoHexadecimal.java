import giovynet.serial.Com;

/**
 * Bytes escritos en hexadecimal y separados por espacios, como [0x1B 0x40].
 */
public class ComandoHexadecimal extends ComandoDecimal {

	/**
	 * @return true si cm son valores 0x y una o dos cifras hexadecimales y se han enviado, false si no (y no se envía nada).
	 */
	public boolean ComanHexadecimal(String cm, Com com1) throws Exception {
		return enviar(cm, "0x([0-9A-Fa-f]{1,2})", 16, com1);
	}
}
