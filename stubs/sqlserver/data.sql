-- Stand-in for SQL Server: seed rows for the in-memory H2 database.
INSERT INTO dbo.modm_transaction VALUES
(1, 'BUY', 'Initial purchase', 'Growth Fund', 1500.00),
(2, 'SELL', 'Partial redemption', 'Growth Fund', 250.50),
(3, 'BUY', 'Monthly plan', 'Income Fund', 100.00),
(4, 'DIV', 'Dividend reinvested', 'Income Fund', 12.75),
(5, 'BUY', 'Lump sum', 'Bond Fund', 5000.00),
(6, 'SELL', 'Switch out', 'Bond Fund', 800.00),
(7, 'BUY', 'Switch in', 'Equity Fund', 800.00),
(8, 'FEE', 'Annual fee', 'Equity Fund', 35.00),
(9, 'BUY', 'Monthly plan', 'Growth Fund', 100.00),
(10, 'DIV', 'Dividend paid', 'Bond Fund', 44.10),
(11, 'SELL', 'Full redemption', 'Income Fund', 1212.75),
(12, 'BUY', 'Top up', 'Equity Fund', 300.00);
INSERT INTO dbo.ARSPM_APM_PROPERTIES VALUES
('apm.enabled', 'true'),
('apm.sample.rate', '0.25'),
('apm.service.name', 'alt-service');
