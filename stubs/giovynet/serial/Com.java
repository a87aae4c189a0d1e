/*
 * Sustituto de la librería serie giovynet.serial, que ningún repositorio sirve:
 * sólo lo que usa el programa. Pasa el trabajo a jssc: abre el puerto a 8N1, escribe
 * cada byte y lo cierra.
 */
package giovynet.serial;

import java.io.IOException;

import jssc.SerialPort;

public class Com {
	private final SerialPort puerto;

	/**
	 * Abre el puerto de los parámetros; lanza una excepción si no se puede.
	 */
	public Com(Parameters parameters) throws Exception {
		puerto = new SerialPort(parameters.puerto);
		puerto.openPort();
		puerto.setParams(parameters.baudios.valor, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
	}

	/**
	 * Envía un byte: el valor, o el carácter, recortado a 8 bits.
	 */
	public void sendSingleData(int dato) throws Exception {
		if(!puerto.writeByte((byte)dato)) throw new IOException("No se pudo escribir en "+puerto.getPortName());
	}

	public void close() throws Exception {
		puerto.closePort();
	}
}
