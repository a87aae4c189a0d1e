/*
 * Sustituto de la librería serie giovynet.serial, que ningún repositorio sirve:
 * sólo lo que usa el programa. Velocidades del puerto serie.
 */
package giovynet.serial;

public enum Baud {
	_9600(9600);

	final int valor;

	Baud(int _valor){
		valor=_valor;
	}
}
