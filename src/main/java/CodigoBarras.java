import giovynet.serial.Com;

/**
 * Códigos de barras Code128: los estándar, como [CODE128Bs:ABC], y los de la impresora,
 * como [CODE128C:PHHH...]. errorCBarras() dice si ha habido error.
 */
public class CodigoBarras extends Code128 {

	/**
	 * @param cm Cabecera del comando.
	 * @param s Texto completo.
	 * @param i Posición en s tras los ':'.
	 * @return la posición tras el comando, o 0 si cm no es un código de barras.
	 */
	public int CodBarras(String cm, String s, int i, Com com1){
		int j=Code128Estandar(cm,s,i,com1);
		if(j==0) j=Code(cm,s,i,com1);
		return j;
	}
}
