/*
 * Sustituto de la librería serie giovynet.serial, que ningún repositorio sirve:
 * sólo lo que usa el programa. Parámetros con los que se abre un puerto.
 */
package giovynet.serial;

public class Parameters {
	String puerto;
	Baud baudios;

	public void setPort(String _puerto){
		puerto=_puerto;
	}

	public void setBaudRate(Baud _baudios){
		baudios=_baudios;
	}
}
