$(document).ready(function() {
	$(".exit").click(function() {
		jsinterface.exitApp();
		return false;
	});
});
