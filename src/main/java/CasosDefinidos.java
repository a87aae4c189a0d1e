import java.util.HashMap;
import java.util.Map;

import giovynet.serial.Com;

/**
 * Comandos de la impresora con nombre, como [INICIAR] o [CORTAR].
 */
public class CasosDefinidos {
	private static final Map<String, int[]> casos = new HashMap<String, int[]>();
	static {
		casos.put("INICIAR", new int[]{27,64});
		casos.put("NEGRITA", new int[]{27,69,1});
		casos.put("NORMAL", new int[]{27,69,0});
		casos.put("CENTRO", new int[]{27,97,1});
		casos.put("IZQUIERDA", new int[]{27,97,0});
		casos.put("CORTAR", new int[]{29,86,0});
		casos.put("CAJON", new int[]{27,112,0,25,250});
	}

	/**
	 * Envía los bytes del comando con nombre.
	 * @param cm Nombre del comando.
	 * @return true si cm es un comando definido, false si no.
	 */
	public boolean CDefinidos(String cm, Com com1) throws Exception {
		int[] bytes = casos.get(cm);
		if(bytes==null) return false;
		for(int b : bytes) com1.sendSingleData(b);
		return true;
	}
}
