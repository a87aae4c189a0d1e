import giovynet.serial.Baud;
import giovynet.serial.Com;
import giovynet.serial.Parameters;

/**
 * Comprueba si un puerto está libre abriéndolo y cerrándolo de nuevo.
 */
public class AbrirPuerto {
	private boolean libre = false;

	AbrirPuerto(String p){
		try {
			Parameters parameters = new Parameters();
			parameters.setPort(p);
			parameters.setBaudRate(Baud._9600);
			Com com = new Com(parameters);
			com.close();
			libre = true;
		} catch (Exception e){
			System.out.println("Puerto "+p+" no disponible.");
		}
	}

	/**
	 * @return true si el puerto se ha podido abrir.
	 */
	public boolean libre(){
		return libre;
	}
}
